package I

/** Tells a transaction's handler of its outcome [b] ([kind] 25). */
class j_2(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) : Runnable {
	/**
	 * Calls the handler on the calling thread, with no error and b as the outcome.
	 */
	override fun run() = (a as t3.l_2).handler.a(null, b)
}
