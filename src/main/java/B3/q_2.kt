package B3

import java.util.TreeMap

/** A node indexed by [c]: iterates its children in index order. */
class q_2(@JvmField val a: x_2, @JvmField val c: p_2, @JvmField val b: Any? = null) : Iterable<u_2> {
	/**
	 * Builds and sorts a fresh list on every call, in index order rather than key order.
	 */
	override fun iterator() = a.children.map { u_2(it.key, it.value) }.sortedWith(c).iterator()

	/** A copy with [child] under [key]; the empty node removes it. */
	fun w(key: c_2, child: x_2): q_2 {
		// Copies the children first, so this node's map is never changed.
		val children = TreeMap(a.children)
		if (child.k()) children.remove(key) else children[key] = child
		return q_2(x_2(a.value, children, a.priority), c, b)
	}

	companion object {
		@JvmStatic
		fun v(node: x_2) = q_2(node, p_2())
	}
}
