package m5

import java.nio.ByteBuffer

/** A reply through [channel]'s codec: [kind] 0 decodes a binary reply for [target], 1 encodes an answer for it. */
class a_2(@JvmField val kind: Int, @JvmField val channel: d_2, @JvmField val target: c_2?) : c_2 {
	override fun a(reply: Any?) {
		val codec = channel.d as n_2
		// A null target skips the codec call entirely.
		target?.a(if (kind == 0) codec.b(reply as ByteBuffer?) else codec.a(reply))
	}
}
