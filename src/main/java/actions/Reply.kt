package actions

import camera.Frame
import m5.c_2
import maps.TileJob

/** A reply or an action by [kind]: 4 answers a tile request of [target], 11 releases the cancelled frame [extra]. */
class Reply(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val extra: Any?) : c_2, Runnable {
    override fun a(reply: Any?) {
        val job = target as TileJob
        // A reply that is not a list is treated as a failed connection on the channel.
        if (reply !is List<*>) {
            job.error = "Unable to establish connection on channel: $extra"
        } else if (reply.size > 1) {
            job.error = reply[1] as String?
        } else {
            // A one-element list carries the tile.
            job.tile = reply[0]
        }
    }

    /**
     * Here target is unused, and extra must be a Frame.
     */
    override fun run() = (extra as Frame).release()
}
