/*
 * Runs SwitchRunnable with a CaptureRelay around a tracked picture request and checks what the
 * recording listener gets. Requests run their callbacks on the calling thread. By default they
 * carry a save callback for picture.jpg and have already been told the image was captured; the
 * helpers can drop either.
 */
import android.graphics.Bitmap
import camera.CaptureError
import camera.CapturedImage
import capture.CaptureRelay
import capture.PictureRequest
import capture.RequestTracker
import capture.SaveCallback
import capture.TrackedRequest
import dispatch.CaptureListener
import dispatch.SwitchRunnable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import results.SaveResults
import java.io.File
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class CaptureTest {
    private val seen = ArrayList<Any?>()
    private val listener = object : CaptureListener {
        override fun onSaved(path: String) { seen.add(path) }
        override fun onError(error: CaptureError) { seen.add(error) }
        override fun onCaptured(result: Any) { seen.add(result) }
    }
    private val file = File("picture.jpg")

    /**
     * Unless captured is false, capture.b(null) runs first. imageArrives shows that the final
     * image is refused without it.
     */
    private fun request(saveCallback: SaveCallback? = SaveCallback(file, listener), captured: Boolean = true): TrackedRequest {
        val request = TrackedRequest(PictureRequest(Executor(Runnable::run), saveCallback, listener))
        if (captured) request.capture.b(null)
        return request
    }

    private fun failure(tag: Int, request: TrackedRequest, result: Any) =
        runCatching { SwitchRunnable(tag, CaptureRelay(request), result).run() }.exceptionOrNull()!!.message

    @Test
    fun imageArrives() {
        val request = request()
        val tracker = RequestTracker()
        tracker.track(request)
        val image = CapturedImage()
        SwitchRunnable(7, CaptureRelay(request), image).run()
        // Delivery finishes the request and removes it from the tracker that was following it.
        assertTrue(request.done.isDone && tracker.requests.isEmpty())
        assertEquals(listOf(image), seen)
        val aborted = request()
        aborted.aborted = true
        val dropped = CapturedImage()
        SwitchRunnable(7, CaptureRelay(aborted), dropped).run()
        // An aborted request closes the image instead of passing it on, so seen keeps one entry.
        assertTrue(dropped.closed && seen.size == 1)
        assertEquals("onImageCaptured() must be called before onFinalResult()", failure(7, request(captured = false), image))
    }

    @Test
    fun pictureSaved() {
        SwitchRunnable(8, CaptureRelay(request()), SaveResults()).run()
        // The listener gets the save file's absolute path.
        assertEquals(listOf(file.absolutePath), seen)
    }

    @Test
    fun captureFails() {
        val error = CaptureError("failed")
        SwitchRunnable(6, CaptureRelay(request()), error).run()
        assertEquals(listOf(error), seen)
        // With no save callback, the run throws instead of reporting the error.
        assertEquals("One and only one callback is allowed.", failure(6, request(null), error))
        var offMain: Throwable? = null
        // Robolectric runs tests on its main thread, so this separate thread checks that the run
        // refuses to go on anywhere else.
        val thread = Thread { offMain = runCatching { SwitchRunnable(6, CaptureRelay(request()), error).run() }.exceptionOrNull() }
        thread.start()
        thread.join()
        assertEquals("Not in application's main thread", offMain!!.message)
    }

    @Test
    fun postviewBitmapArrives() {
        val request = request()
        val bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        SwitchRunnable(9, CaptureRelay(request), bitmap).run()
        assertEquals(listOf(bitmap), seen)
        // The bitmap reaches the listener but does not finish the request.
        assertFalse(request.done.isDone)
    }
}
