/*
 * Holds a single shared node with no value, no children and no priority.
 */
package B3

import java.util.TreeMap

/** The empty node. */
class o_2 private constructor() : x_2(null, TreeMap(), null) {
	companion object {
		/**
		 * k() is true for this node, and q_2.w removes a key when given it.
		 */
		@JvmField val e = o_2()
	}
}
