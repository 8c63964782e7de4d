package t3

/** A database path, ordered segment by segment, so that a path's descendants sort right after it. */
data class g_2(@JvmField val segments: List<String>) : Comparable<g_2> {
	fun w(child: g_2) = g_2(segments + child.segments)

	/**
	 * True for the path itself; e.g. [a] contains [a, b] but not [b].
	 */
	fun contains(other: g_2) = other.segments.size >= segments.size && other.segments.subList(0, segments.size) == segments

	override fun compareTo(other: g_2): Int {
		for (index in 0 until minOf(segments.size, other.segments.size)) {
			val order = segments[index].compareTo(other.segments[index])
			if (order != 0) return order
		}
		// Over a shared prefix the shorter path sorts first, e.g. [a], then [a, b], then [b].
		return segments.size - other.segments.size
	}
}
