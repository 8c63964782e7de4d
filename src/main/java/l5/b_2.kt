package l5

/** A change accumulator: the new child of each changed key. */
class b_2 {
	/**
	 * A later change to the same key replaces the earlier one.
	 */
	@JvmField val changes = HashMap<B3.c_2, B3.x_2>()
}
