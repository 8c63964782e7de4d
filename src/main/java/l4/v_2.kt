package l4

import B3.c_2
import B3.o_2
import B3.p_2
import B3.q_2
import B3.x_2

/** The plain indexed filter ([kind] 23): applies each change, recording it in the accumulator. */
class v_2(@JvmField val index: p_2, @JvmField val kind: Int) {
	fun l(node: q_2, key: c_2, child: x_2, path: t3.g_2, source: z3.a_2, accumulator: l5.b_2): q_2 {
		// Records before applying; an empty child is recorded too, even though w removes that key.
		accumulator.changes[key] = child
		return node.w(key, child)
	}

	fun m(oldNode: q_2, newNode: q_2, accumulator: l5.b_2): q_2 {
		// Checks the union of both key sets, so removed and added keys are both compared.
		for (key in oldNode.a.children.keys + newNode.a.children.keys) {
			val child = newNode.a.children[key] ?: o_2.e
			// A missing key counts as the empty node on either side.
			if (child != (oldNode.a.children[key] ?: o_2.e)) accumulator.changes[key] = child
		}
		return newNode
	}
}
