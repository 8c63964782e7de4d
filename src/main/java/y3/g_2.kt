package y3

import B3.c_2
import B3.p_2
import B3.x_2

/** Query params: the [g] index and the optional start ([d], [c]) and end ([f], [e]) names and values. */
class g_2 {
	@JvmField var g = p_2()
	@JvmField var d: c_2? = null
	@JvmField var c: x_2? = null
	@JvmField var f: c_2? = null
	@JvmField var e: x_2? = null

	/**
	 * True once the start value [c] is set, whatever [d] holds.
	 */
	fun e() = c != null

	fun c() = e != null
}
