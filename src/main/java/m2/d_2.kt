package m2

/**
 * Shorter names pass unchanged; e.g. 200 characters become 127.
 */
object d_2 {
	/** The name cut to the 127 characters that a trace section may have. */
	@JvmStatic
	fun v(name: String) = name.take(127)
}
