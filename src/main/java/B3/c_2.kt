package B3

/** A child key; [b] sorts before every other key and [c] after. */
data class c_2(@JvmField val name: String) : Comparable<c_2> {
	/**
	 * Sentinels are matched by identity, so only b and c get the extreme order.
	 */
	override fun compareTo(other: c_2) = when {
		this === other -> 0
		this === b || other === c -> -1
		this === c || other === b -> 1
		else -> name.compareTo(other.name)
	}

	companion object {
		@JvmField val b = c_2("[MIN_NAME]")
		@JvmField val c = c_2("[MAX_NAME]")
	}
}
