package B3

/** A named node. */
class u_2(@JvmField val a: c_2, @JvmField val b: x_2) {
	companion object {
		/**
		 * The smallest entry: key b with the empty node.
		 */
		@JvmField val c = u_2(c_2.b, o_2.e)
	}
}
