package t3

import java.util.Objects

/** An event registration of [listener] on [query]. */
class G_2(@JvmField val repo: m_2, @JvmField val listener: w3.k_2, @JvmField val query: y3.h_2) {
	/**
	 * repo plays no part in equality, so registrations match across repos.
	 */
	override fun equals(other: Any?) = other is G_2 && listener == other.listener && query == other.query

	override fun hashCode() = Objects.hash(listener, query)
}
