package m5

import java.nio.ByteBuffer

/** The binary messenger between this code and its Dart side. */
interface g_2 {
	/**
	 * A null reply sends without expecting an answer.
	 */
	fun f(name: String, message: ByteBuffer?, reply: c_2?)
	fun h(name: String, handler: b_2?)
	fun i(name: String, handler: b_2?, queue: n1.f_2)
}
