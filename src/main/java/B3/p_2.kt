/*
 * Orders named nodes by key, and builds them with the empty node in place of null.
 */
package B3

/** An index by key. */
class p_2 : Comparator<u_2> {
	override fun compare(first: u_2, second: u_2) = first.a.compareTo(second.a)

	fun c(name: c_2, value: x_2?) = u_2(name, value ?: o_2.e)

	/**
	 * Its key sorts after every other key.
	 */
	fun d() = u_2(c_2.c, o_2.e)
}
