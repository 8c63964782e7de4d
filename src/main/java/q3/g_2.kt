package q3

/** The empty tree node. */
class g_2 private constructor() : h_2 {
	companion object {
		/**
		 * The one shared empty node.
		 */
		@JvmField val a = g_2()
	}
}
