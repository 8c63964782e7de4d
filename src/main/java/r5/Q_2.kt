package r5

import java.util.IdentityHashMap

/** The instance manager: instances by identifier, matched by identity. */
class Q_2 {
	private val instances = HashMap<Long, Any>()
	/**
	 * An identity map, so equal but distinct instances keep their own ids.
	 */
	private val identifiers = IdentityHashMap<Any, Long>()
	// Identifiers made here start above those that the Dart side makes.
	private var next = 65536L

	/**
	 * Overwrites any earlier mapping for this id or this instance.
	 */
	fun a(instance: Any, id: Long) {
		instances[id] = instance
		identifiers[instance] = id
	}

	fun b(instance: Any): Long {
		a(instance, next)
		// Returns the id just used, then advances the counter.
		return next++
	}

	fun f(id: Long) = instances[id]

	fun e(instance: Any) = identifiers[instance]

	fun d(instance: Any) = identifiers.containsKey(instance)
}
