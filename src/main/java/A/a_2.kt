package A

/** The camera configuration: [a] is the operating mode, 2 for concurrent cameras. */
class a_2 {
	/**
	 * Starts at 0; the provider's companion b overwrites it with the requested mode.
	 */
	@JvmField var a = 0
}
