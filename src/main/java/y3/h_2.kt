package y3

/** A query at a path. */
data class h_2(@JvmField val path: t3.g_2) {
	/**
	 * a builds the same query as the constructor; queries with equal paths are equal.
	 */
	companion object {
		@JvmStatic
		fun a(path: t3.g_2) = h_2(path)
	}
}
