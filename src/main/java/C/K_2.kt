package C

/** A use case builder ([kind] 2). */
class K_2(@JvmField val kind: Int) {
	/**
	 * Each builder starts with its own empty, mutable option map.
	 */
	@JvmField val b = E.l0_2()
}
