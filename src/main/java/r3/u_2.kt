package r3

/** A server's answer to a database operation. */
interface u_2 {
	/**
	 * Both arguments may be null.
	 */
	fun d(errorCode: String?, errorMessage: String?)
}
