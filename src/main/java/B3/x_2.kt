/*
 * Models an immutable tree node whose children sit in a map sorted by key, and reads down a path
 * that falls back to the shared empty node.
 */
package B3

import java.util.Objects
import java.util.SortedMap

/** A database node: a leaf [value] or sorted [children], with a [priority]. */
open class x_2(@JvmField val value: Any?, @JvmField val children: SortedMap<c_2, x_2>, @JvmField val priority: x_2?) {
	/**
	 * True for any node without a value or children, whatever its priority.
	 */
	fun k() = value == null && children.isEmpty()

	fun s(priority: x_2?) = x_2(value, children, priority)

	/**
	 * Example: segments [a, b] reads children[a], then that node's children[b]; once a step is
	 * missing, every later step stays on the empty node.
	 */
	fun i(path: t3.g_2) = path.segments.fold(this) { node, name -> node.children[c_2(name)] ?: o_2.e }

	/**
	 * Compares the children maps entry by entry, so equal trees match even when they are separate
	 * objects.
	 */
	override fun equals(other: Any?) = other is x_2 && value == other.value && children == other.children && priority == other.priority

	override fun hashCode() = Objects.hash(value, children, priority)
}
