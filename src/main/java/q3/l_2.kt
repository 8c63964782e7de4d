package q3

/** The binary digits of size + 1 below its highest: [b] their count, [a] their value. */
class l_2(size: Int) {
	/**
	 * e.g. size 5: 6 is 110 in binary, so b is 2 and a is 2.
	 */
	@JvmField val b = 31 - Integer.numberOfLeadingZeros(size + 1)
	@JvmField val a = ((size + 1) and (1 shl b).inv()).toLong()
}
