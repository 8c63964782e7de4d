/*
 * Holds only an integer kind, with no other state or behavior.
 */
package X3

class e(@JvmField val kind: Int)
