package w3

/** A completion listener. */
fun interface k_2 {
	/**
	 * On success [error] is null and [result] carries the outcome.
	 */
	fun a(error: o3.DatabaseError?, result: Any?)
}
