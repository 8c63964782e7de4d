/*
 * Tests a GL pipeline and its Stage variant by running SwitchRunnable with inputs, outputs and
 * captures. Work that touches GL state runs on the pipeline's glExecutor through onGl. An empty
 * onGl call lets work queued earlier finish before the next check.
 */
import android.graphics.SurfaceTexture
import android.util.Size
import android.view.Surface
import camera.Frame
import camera.Wrapper
import checks.Consumer
import dispatch.SwitchRunnable
import dualprocessing.Stage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import processing.Item
import processing.PendingCapture
import processing.Pipeline
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
class PipelineTest {
    /**
     * Runs action on the GL executor and waits up to 5 seconds, failing the test on a timeout.
     */
    private fun onGl(pipeline: Pipeline, action: () -> Unit = {}) {
        val done = CountDownLatch(1)
        pipeline.glExecutor.execute {
            action()
            done.countDown()
        }
        assertTrue(done.await(5, TimeUnit.SECONDS))
    }

    /**
     * Shared by Pipeline and Stage. The tagged run must add the item's surface to the renderer and
     * to the outputs map, and closing the item must remove it once GL work has run.
     */
    private fun output(pipeline: Pipeline, tag: Int) {
        val item = Item(Surface(SurfaceTexture(9)))
        onGl(pipeline) { SwitchRunnable(tag, pipeline, item).run() }
        assertTrue(pipeline.renderer.outputs == listOf(item.surface) && pipeline.outputs[item] == item.surface)
        item.close()
        onGl(pipeline)
        assertTrue(pipeline.outputs.isEmpty())
    }

    @Test
    fun inputFrameGetsSurface() {
        val pipeline = Pipeline()
        val frame = Frame(Size(1920, 1080), true)
        onGl(pipeline) { SwitchRunnable(26, pipeline, frame).run() }
        // The frame gets a valid surface and counts as one input.
        assertTrue(frame.surface!!.isValid && pipeline.inputCount == 1)
        frame.release()
        onGl(pipeline)
        assertEquals(0, pipeline.inputCount)
        val cancelled = Frame(Size(640, 480), true)
        onGl(pipeline) { SwitchRunnable(26, pipeline, cancelled).run() }
        cancelled.cancel()
        onGl(pipeline)
        // A cancelled frame needs two GL rounds before its input is gone.
        onGl(pipeline)
        assertEquals(0, pipeline.inputCount)
        val offGl = runCatching { SwitchRunnable(26, pipeline, frame).run() }.exceptionOrNull()
        // The same run throws when it is off the GL thread.
        assertTrue(offGl is IllegalStateException)
    }

    @Test
    fun outputGetsSurface() = output(Pipeline(), 25)

    @Test
    fun stageOutputGetsSurface() = output(Stage(), 29)

    @Test
    fun captureWaits() {
        val pipeline = Pipeline()
        val capture = PendingCapture()
        // No GL thread is needed here; the capture just joins the pending list.
        SwitchRunnable(24, pipeline, capture).run()
        assertEquals(listOf(capture), pipeline.pendingCaptures)
    }

    @Test
    fun wrappedOutputReachesConsumer() {
        val item = Item(Surface(SurfaceTexture(9)))
        val seen = ArrayList<Any?>()
        SwitchRunnable(27, item, AtomicReference(Consumer { seen.add(it) })).run()
        // The consumer gets a Wrapper that holds the item.
        assertEquals(item, (seen.single() as Wrapper).item)
    }

    @Test
    fun stageTakesTwoFrames() {
        val stage = Stage()
        onGl(stage) {
            SwitchRunnable(28, stage, Frame(Size(1920, 1080), true)).run()
            SwitchRunnable(28, stage, Frame(Size(640, 480), false)).run()
        }
        // The first frame's texture becomes primaryTexture, and both frames count as inputs.
        assertTrue(stage.primaryTexture != null && stage.inputCount == 2)
        val post = SurfaceTexture::class.java.getDeclaredMethod("postEventFromNative", WeakReference::class.java)
        post.isAccessible = true
        // Calls SurfaceTexture's private event hook by reflection, as if the secondary texture had
        // a frame available.
        post.invoke(null, WeakReference(stage.secondaryTexture))
        onGl(stage)
        // The renderer draws one frame.
        assertEquals(1, stage.renderer.frames)
    }
}
