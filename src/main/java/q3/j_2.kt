package q3

/** A tree node with a value. */
open class j_2(@JvmField val key: Any?, @JvmField val value: Any?, @JvmField var left: h_2?, @JvmField val right: h_2?) : h_2 {
	/**
	 * Only left can be replaced; the other fields are fixed.
	 */
	fun r(node: h_2) {
		left = node
	}
}
