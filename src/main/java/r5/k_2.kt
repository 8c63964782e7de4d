package r5

import m5.c_2

/** Passes a reply to [completion] ([kind] 3). */
class k_2(@JvmField val kind: Int, @JvmField val completion: t.a_2) : c_2 {
	/**
	 * Forwards the reply unchanged; kind is not consulted.
	 */
	override fun a(reply: Any?) = completion.a(reply)
}
