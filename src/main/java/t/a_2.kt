package t

/** A completion: keeps the reply. */
class a_2 {
	@JvmField var reply: Any? = null

	fun a(reply: Any?) {
		// Each reply replaces the last.
		this.reply = reply
	}
}
