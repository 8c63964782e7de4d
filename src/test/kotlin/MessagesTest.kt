/*
 * Checks messaging over LoopbackMessenger, which hands each message to the handler set for its
 * name, or answers null when there is none. Tests set a handler that records messages in seen,
 * trigger a send from the code under test, and compare seen or the sender's outcome.
 */
import android.content.Intent
import android.os.Looper
import holders.Holder
import m5.LoopbackMessenger
import m5.b_2
import m5.d_2
import m5.n_2
import maps.MapsCodec
import maps.TileController
import maps.TileJob
import maps.TilePoint
import dispatch.SwitchRunnable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    private val messenger = LoopbackMessenger()
    private val seen = ArrayList<Any?>()

    @Test
    fun channelCarriesMessagesBothWays() {
        val queued = ArrayList<Runnable>()
        // The queue's executor only stores the tasks, so the handler runs only when the test runs
        // them.
        val channel = d_2(messenger, "channel", n_2(), n1.f_2(Executor { queued.add(it) }), 0)
        channel.C(b_2 { message, reply -> seen.add(message); reply?.a(arrayListOf("answer", message)) })
        channel.B(arrayListOf(1), m5.c_2 { seen.add(it) })
        // The handler has not run yet.
        assertTrue(seen.isEmpty())
        queued.forEach { it.run() }
        channel.B("alone", null)
        // Only the newest queued task runs, the one for "alone".
        queued.last().run()
        channel.C(null)
        // With the handler removed, the messenger answers null, and the callback records that
        // null.
        channel.B("unheard", m5.c_2 { seen.add(it) })
        // Lists are compared by content, so the message received equals the listOf(1) that was
        // sent.
        assertEquals(listOf(listOf(1), listOf("answer", listOf(1)), "alone", null), seen)
    }

    @Test
    fun mapTileIsAsked() {
        val name = "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.getTileOverlayTile.7"
        d_2(messenger, name, MapsCodec.INSTANCE, null, 0).C(b_2 { message, reply -> seen.add(message); reply!!.a(arrayListOf("tile")) })
        val controller = TileController(Holder(messenger, ".7"), "overlay")
        val job = TileJob(controller, 3)
        SwitchRunnable(5, job, TilePoint(1, 2)).run()
        // The handler gets the overlay name, the point and the job's 3 as a Long.
        assertEquals(listOf(listOf("overlay", TilePoint(1, 2), 3L)), seen)
        assertEquals("tile", job.tile)
        val unanswered = TileJob(TileController(Holder(messenger, ".8"), "overlay"), 3)
        SwitchRunnable(5, unanswered, TilePoint(1, 2)).run()
        // No handler is set on the .8 channel, so the null reply becomes this error on the job.
        assertEquals("Unable to establish connection on channel: ${name.dropLast(1)}8", unanswered.error)
    }

    @Test
    fun deviceOrientationIsSent() {
        val name = "dev.flutter.pigeon.DeviceOrientationManagerFlutterApi.onDeviceOrientationChanged"
        d_2(messenger, name, n_2(), null, 0).C(b_2 { message, _ -> seen.add(message) })
        val manager = d_2(messenger, r5.Q_2(), null, 0)
        // Starting without an activity fails.
        assertEquals("Activity must be set to start listening for device orientation changes.", runCatching { manager.D(null, null) }.exceptionOrNull()!!.message)
        val activity = Robolectric.buildActivity(b5.d_2::class.java).setup().get()
        manager.e_2 = activity
        // Starting sends the current orientation at once.
        manager.D(null, null)
        RuntimeEnvironment.setQualifiers("+land")
        activity.sendBroadcast(Intent(Intent.ACTION_CONFIGURATION_CHANGED))
        // The configuration change is handled on the main looper, so the test idles before
        // checking.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(listOf("PORTRAIT_UP"), listOf("LANDSCAPE_LEFT")), seen)
    }

    @Test
    fun systemServices() {
        val context = RuntimeEnvironment.getApplication()
        val services = d_2(0)
        // w needs a context in b first.
        assertTrue(runCatching { services.w("img", ".jpg") }.exceptionOrNull() is IllegalStateException)
        services.b = context
        val file = java.io.File(services.w("img", ".jpg"))
        // The file is created in the application's cache directory.
        assertTrue(file.exists() && file.parentFile == context.cacheDir)
        assertEquals(java.io.File(context.getDir("lib", 0), System.mapLibraryName("flutter")), services.x(context))
        services.z("%d frames", 1)
        services.e_2 = t.a_2()
        services.z("%d frames", 2)
        // Only the second message is logged, because e_2 was set between the two calls.
        assertEquals(listOf("2 frames"), ShadowLog.getLogsForTag("flutter").map { it.msg })
    }
}
