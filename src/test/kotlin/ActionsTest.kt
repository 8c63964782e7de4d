/*
 * Drives SwitchRunnable with an integer tag and two arguments on the test thread, then checks the
 * effect on the arguments, the shared seen list, Robolectric's log or its shadows. Most tests pass
 * callbacks that append to seen, so each assertion on seen also fixes the order of delivery. JUnit
 * creates a new instance for each test, so seen starts empty every time.
 */
import android.app.job.JobParameters
import android.os.Looper
import android.os.Parcel
import android.widget.FrameLayout
import androidx.lifecycle.D_2
import camera.CameraNotice
import camera.CameraUpdate
import camera.Frame
import camera.Session
import cameracore.Broadcast
import cameracore.ConstantSource
import cameracore.DataObserver
import cameracore.DeferredSurface
import cameracore.Receiver
import cameracore.Value
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.FirebaseFirestore
import config.ConfigHolder
import dispatch.SwitchRunnable
import dispatch.Worker
import effects.TransitionEffect
import f0.i_2
import futures.PendingFuture
import holders.Holder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import store.Event
import store.Registration
import store.Stream
import java.util.concurrent.ExecutionException

@RunWith(RobolectricTestRunner::class)
class ActionsTest {
    /**
     * Holds every value and error in arrival order. Assertions compare whole lists, so an extra or
     * reordered delivery fails a test.
     */
    private val seen = ArrayList<Any?>()
    /**
     * Puts data and errors in the same list, so tests tell them apart by type, as
     * constantSourceDelivers does with ExecutionException.
     */
    private val observer = object : DataObserver {
        override fun onData(value: Any?) { seen.add(value) }
        override fun onError(error: Throwable) { seen.add(error) }
    }

    /**
     * Runs at once on the calling thread. Work the runnable posts to the main looper runs only on
     * an explicit idle, as scheduledJobEnds shows.
     */
    private fun run(tag: Int, arg1: Any?, arg2: Any?) = SwitchRunnable(tag, arg1, arg2).run()

    @Test
    fun workerFinishes() {
        // Seeded so the assertion can see that the run empties the cache.
        Worker.cache["state"] = 1
        val worker = Worker()
        val task = TaskCompletionSource<Any?>()
        run(0, worker, task)
        assertTrue(Worker.cache.isEmpty() && task.complete && task.result == null && worker.finished)
    }

    @Test
    fun cameraEventsReachTheirTargets() {
        val receiver = object : Receiver {
            override fun receive(notice: CameraNotice) { seen.add(notice) }
            override fun receive(update: CameraUpdate) { seen.add(update) }
        }
        val notice = CameraNotice()
        val update = CameraUpdate()
        run(1, notice, receiver)
        run(3, update, receiver)
        val sessions = listOf(Session(), Session())
        // Both sessions of a pair are released. The next line passes a null second session; that
        // run must not throw and adds nothing to seen.
        run(2, sessions[0], sessions[1])
        run(2, Session(), null)
        val frame = Frame(android.util.Size(4, 3), true)
        // The handler, not the frame, receives the call, and what it records must be the frame
        // itself.
        run(4, camera.SurfaceRequestHandler { seen.add(it) }, frame)
        // Sessions record nothing, so seen holds only the notice, the update and the frame, in the
        // order their runs happened.
        assertEquals(listOf(notice, update, frame), seen)
        assertTrue(sessions.all { it.released })
    }

    @Test
    fun scheduledJobEnds() {
        val service = Robolectric.buildService(JobInfoSchedulerService::class.java).create().get()
        // An empty parcel is enough for JobParameters here. True means the job goes on after
        // onStartJob returns, because the stub only posts the job's end.
        assertTrue(service.onStartJob(JobParameters.CREATOR.createFromParcel(Parcel.obtain())))
        assertFalse(shadowOf(service).isJobFinished)
        // Idling the main looper runs the posted SwitchRunnable, which finishes the job.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(service).isJobFinished)
    }

    @Test
    fun constantSourceDelivers() {
        val done = PendingFuture()
        done.complete("state")
        val failed = PendingFuture()
        failed.completeExceptionally(IllegalStateException())
        run(14, ConstantSource(done), observer)
        run(14, ConstantSource(failed), observer)
        assertEquals("state", seen[0])
        // The failure arrives wrapped in ExecutionException rather than as the
        // IllegalStateException it was completed with.
        assertTrue(seen[1] is ExecutionException)
    }

    @Test
    fun deferredSurfaceEnds() {
        val surface = DeferredSurface()
        // activeCount is shared by every DeferredSurface, so the test compares against its value
        // before the run rather than a fixed number.
        val active = DeferredSurface.activeCount.get()
        surface.terminationFuture.complete(null)
        run(15, surface, "trace")
        assertEquals(active - 1, DeferredSurface.activeCount.get())
        assertTrue(ShadowLog.getLogsForTag("DeferrableSurface").last().msg.startsWith("Surface terminated[total_surfaces="))
        val failed = DeferredSurface()
        val cause = IllegalStateException()
        failed.terminationFuture.completeExceptionally(cause)
        // A failed termination makes the run throw IllegalArgumentException naming the surface,
        // with the original exception two causes down.
        val error = runCatching { run(15, failed, "trace") }.exceptionOrNull() as IllegalArgumentException
        assertEquals("DeferrableSurface $failed [closed: false, use_count: 0] terminated with unexpected exception.", error.message)
        assertEquals(cause, error.cause!!.cause)
        assertTrue(ShadowLog.getLogsForTag("DeferrableSurface").last().msg.startsWith("Unexpected surface termination"))
    }

    @Test
    fun liveDataSourceDelivers() {
        val data = D_2<Value>()
        val broadcast = Broadcast(observer)
        data.observers.add(broadcast)
        run(16, Holder(data, null), broadcast)
        // The run removes the broadcast from the live data's observers.
        assertTrue(data.observers.isEmpty())
        val empty = i_2()
        run(17, Holder(data, null), empty)
        // With no value set yet the completer fails, and the message sits on the cause of the
        // exception that get throws.
        assertEquals("Observable has not yet been initialized with a value.", runCatching { empty.future.get() }.exceptionOrNull()!!.cause!!.message)
        data.value = Value("state")
        val completer = i_2()
        run(17, Holder(data, null), completer)
        // Once a value is set, the completer receives what the Value wraps, not the Value itself.
        assertEquals("state", completer.future.get())
        run(18, broadcast, Value(1))
        broadcast.active.set(false)
        run(18, broadcast, Value(2))
        // Only the first forward arrives; once active is false the second value is dropped. The
        // observer gets the unwrapped 1.
        assertEquals(listOf(1), seen)
    }

    @Test
    fun configAndCancellationArrive() {
        run(19, ConfigHolder("config"), effects.ConfigListener { seen.add(it) })
        val completer = i_2()
        val pending = PendingFuture()
        run(20, completer, pending)
        assertEquals(listOf("config"), seen)
        // One run both finishes the completer with null and cancels the pending future.
        assertTrue(completer.future.get() == null && pending.isCancelled)
    }

    @Test
    fun viewTransitionEnds() {
        val effect = TransitionEffect(PendingFuture())
        run(21, FrameLayout(RuntimeEnvironment.getApplication()), effect)
        assertTrue(effect.operation.isDone)
    }

    @Test
    fun localStoreCleared() {
        val context = RuntimeEnvironment.getApplication()
        // Creates the database file first, so the check after the run can see it deleted.
        context.openOrCreateDatabase("firestore.key.id", 0, null).close()
        val result = TaskCompletionSource<Void?>()
        run(22, FirebaseFirestore(context, "id", "key"), result)
        assertFalse(context.getDatabasePath("firestore.key.id").exists())
        val again = TaskCompletionSource<Void?>()
        // A second clear with the file already gone must still complete, with a null result and no
        // exception.
        run(22, FirebaseFirestore(context, "id", "key"), again)
        assertTrue(result.complete && again.complete && again.exception == null && again.result == null)
    }

    @Test
    fun streamEventReachesCallback() {
        val event = Event()
        run(23, Stream(Registration { seen.add(it) }), event)
        assertEquals(listOf(event), seen)
    }
}
