package m5

/** A reply. */
fun interface c_2 {
	/**
	 * Called with the reply value, which may be null.
	 */
	fun a(reply: Any?)
}
