package w3

import java.util.NavigableMap
import java.util.TreeMap

/** A tree of values keyed by path. */
class d_2(@JvmField val entries: NavigableMap<t3.g_2, Any?> = TreeMap()) {
	fun c(path: t3.g_2, value: Any?) {
		entries[path] = value
	}

	fun x(path: t3.g_2) = entries[path]

	/** A live view of the entries at and under [path]: they sort before the path's next sibling. */
	fun z(path: t3.g_2): d_2 {
		val segments = path.segments
		if (segments.isEmpty()) return this
		// Appending NUL to the last segment gives the excluded upper bound; an empty path has no
		// last segment.
		val sibling = t3.g_2(segments.dropLast(1) + (segments.last() + "\u0000"))
		return d_2(entries.subMap(path, true, sibling, false))
	}
}
