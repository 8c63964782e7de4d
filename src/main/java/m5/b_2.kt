package m5

/** A message handler; a null [reply] means the sender wants no answer. */
fun interface b_2 {
	/**
	 * A fun interface, so a lambda can serve as a handler.
	 */
	fun a(message: Any?, reply: c_2?)
}
