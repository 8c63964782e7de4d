package S4

/** A completion ([kind] 25): keeps the reply. */
class c_2(@JvmField val kind: Int) {
	@JvmField var reply: Any? = null

	fun a(reply: Any?) {
		// Each reply overwrites the last; only the latest is kept.
		this.reply = reply
	}
}
