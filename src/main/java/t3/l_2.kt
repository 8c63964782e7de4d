package t3

import B3.o_2
import B3.x_2
import o3.DatabaseError
import w3.k_2

/** A transaction at path [a]; its status [d]: 2 run, 3 sent, 4 completed, 5 sent but to abort, 6 to abort. */
class l_2(@JvmField val a: g_2, @JvmField val c: k_2, @JvmField val handler: k_2) {
	/**
	 * Starts at 1, a value outside the statuses listed above.
	 */
	@JvmField var d = 1
	@JvmField var r: DatabaseError? = null
	@JvmField var s = 0L
	@JvmField var v: x_2 = o_2.e
}
