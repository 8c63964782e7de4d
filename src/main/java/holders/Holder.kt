/*
 * Holds two values of any type, either of which may be null.
 */
package holders

class Holder(@JvmField val second: Any?, @JvmField val third: Any?)
