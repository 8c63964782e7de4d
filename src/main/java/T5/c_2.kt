/*
 * Holds only an integer kind, with no other state or behavior.
 */
package T5

class c_2(@JvmField val kind: Int)
