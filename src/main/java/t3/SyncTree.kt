package t3

import java.time.Clock

/** The pending writes by id, and the event registrations. */
class SyncTree {
	@JvmField val writes = HashMap<Long, g_2>()
	@JvmField val registrations = ArrayList<G_2>()

	/** Drops the write; returns the events of the registrations at, above or under its path. */
	fun c(writeId: Long, revert: Boolean, persist: Boolean, clock: Clock): List<Any?> {
		// An unknown write id yields no events.
		val path = writes.remove(writeId) ?: return emptyList()
		// Matches registrations on the path itself and on its ancestors and descendants.
		return registrations.filter { it.query.path.contains(path) || path.contains(it.query.path) }
			.map { Runnable { it.listener.a(null, o3.f_2(it.repo, it.query.path)) } }
	}
}
