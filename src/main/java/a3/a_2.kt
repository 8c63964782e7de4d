package a3

import m5.c_2

/** Passes a reply to [callback] ([kind] 17). */
class a_2(@JvmField val callback: S4.c_2, @JvmField val kind: Int) : c_2 {
	/**
	 * Forwards the reply unchanged; kind plays no part.
	 */
	override fun a(reply: Any?) = callback.a(reply)
}
