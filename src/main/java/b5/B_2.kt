package b5

import java.nio.ByteBuffer
import m5.a_2
import m5.b_2
import m5.c_2
import m5.d_2
import m5.n_2

/** A channel's handler on the messenger ([kind] 28): decodes each message for [handler]. */
class B_2(@JvmField val kind: Int, @JvmField val channel: d_2, @JvmField val handler: b_2) : b_2 {
	override fun a(message: Any?, reply: c_2?) {
		// Decodes with the channel's codec, and wraps reply so that the answer is encoded back.
		handler.a((channel.d as n_2).b(message as ByteBuffer?), a_2(1, channel, reply))
	}
}
