package E

/** A camera. */
class D_2(@JvmField val info: B_2) {
	/**
	 * Returns the same info instance on every call.
	 */
	fun k() = info
}
