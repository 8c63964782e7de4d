/*
 * Shows two uses. A TileJob asks for the tile at TilePoint(3, 4) over a LoopbackMessenger channel
 * ending in .1, whose handler answers with "tile for" and the message. Then d_2.r turns the keys
 * d, b, a, c, e into a tree whose in-order walk prints a=A b=B c=C d=D e=E.
 */
import dispatch.SwitchRunnable
import holders.Holder
import m5.LoopbackMessenger
import m5.b_2
import m5.d_2
import maps.MapsCodec
import maps.TileController
import maps.TileJob
import maps.TilePoint
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The README's example: a map tile asked of the Dart side, and a sorted tree built from unsorted keys. */
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        val messenger = LoopbackMessenger()
        val name = "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.getTileOverlayTile.1"
        d_2(messenger, name, MapsCodec.INSTANCE, null, 0).C(b_2 { message, reply -> reply!!.a(arrayListOf("tile for $message")) })
        val job = TileJob(TileController(Holder(messenger, ".1"), "overlay"), 5)
        SwitchRunnable(5, job, TilePoint(3, 4)).run()
        println(job.tile)

        val keys = mutableListOf<Any?>("d", "b", "a", "c", "e")
        val tree = d_2.r(keys, keys.associateWith { it.toString().uppercase() }, compareBy { it as String })
        println(walk(tree.root))
    }

    /**
     * Walks in order; any node that is not a q3.j_2 adds nothing.
     */
    private fun walk(node: q3.h_2?): String =
        if (node is q3.j_2) walk(node.left) + "${node.key}=${node.value} " + walk(node.right) else ""
}
