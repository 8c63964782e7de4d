/*
 * Declares six filter operations; g, l and m each take a q_2 node and return a q_2, and l and m
 * also take an l5.b_2 accumulator.
 */
package z3

import B3.c_2
import B3.p_2
import B3.q_2
import B3.x_2

/** A node filter. */
interface b_2 {
	fun e(): l4.v_2
	fun g(node: q_2, child: x_2): q_2
	fun j(): Boolean
	fun k(): p_2
	fun l(node: q_2, key: c_2, child: x_2, path: t3.g_2, source: a_2, accumulator: l5.b_2): q_2
	fun m(oldNode: q_2, newNode: q_2, accumulator: l5.b_2): q_2
}
