/*
 * Exercises a camera API object d_2 whose objects live in an id registry. The test registers
 * objects under ids 1 to 3, and API calls refer to those and to new ids by number. A
 * LoopbackMessenger carries the API's outgoing create messages to handlers set up in init, which
 * record them in sent. The zoom test drives a separate d_2 built over Robolectric camera
 * characteristics.
 */
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM
import android.hardware.camera2.CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureRequest.SCALER_CROP_REGION
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.impl.CameraMetadataNative
import android.util.Size
import m5.d_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

@RunWith(RobolectricTestRunner::class)
class CameraProviderTest {
    /**
     * Pairs of channel name and message, one for each create message the API sent.
     */
    private val sent = ArrayList<Any>()
    private val ids = r5.Q_2()
    private val api = d_2(m5.LoopbackMessenger(), ids, null, 0)
    private val provider = S.e()

    init {
        for (n in listOf("Camera", "CameraInfo")) {
            // Listens on the Camera and CameraInfo create channels of the API's own messenger, so
            // sent shows which ids the API announced.
            d_2(api.b, "dev.flutter.pigeon.${n}FlutterApi.create", m5.w_2(), null, 0).C { m, _ -> sent.add(n to m) }
        }
        val cameras = listOf(E.D_2(E.B_2(0, 270, Size(1, 1))), E.D_2(E.B_2(1, 90, Size(1, 1))))
        provider.d = S.CameraX(S.CameraRepository(cameras), S.CameraFactory())
        // bind and the tests pass ids 1, 2 and 3 to the API. Id 4 is left free for the object t
        // creates.
        ids.a(provider, 1)
        ids.a(C.s_2(1), 2)
        ids.a(Q.b_2(Size(640, 480)), 3)
        // Binding needs a non-null e_2. The binds test sets it to null and expects
        // IllegalStateException.
        api.e_2 = object : androidx.lifecycle.t_2 {}
    }

    private fun bind(): Long? {
        api.t(4, 1, 3)
        // Returns the id that p hands back. The binds test expects the same id from a second call.
        return api.p(1, 2, listOf(4L))
    }

    /**
     * The binds test sets this to 2 to make bind throw UnsupportedOperationException, and the
     * unbinds test expects F to put it back to 0.
     */
    private fun mode() = provider.d!!.f!!.d

    /**
     * Gives "pending" for an unfinished completer and null for a normal result. For a failure it
     * gives the message of the cause that get throws, such as "There is a new zoomRatio being
     * set".
     */
    private fun outcome(c: f0.i_2) =
        if (c.future.isDone) runCatching { c.future.get() }.exceptionOrNull()?.cause?.message else "pending"

    @Test
    fun makesUseCase() {
        api.t(4, 1, 3)
        val o = (ids.f(4) as C.n0_2).config.options
        assertEquals(listOf(1, ids.f(3)), listOf(o["targetRotation"], o["resolutionSelector"]))
        // Id 7 was never registered, so t rejects it.
        assertThrows(IllegalArgumentException::class.java) { api.t(5, 7, 3) }
    }

    @Test
    fun binds() {
        val id = bind()
        assertEquals(id, bind())
        // The Camera create message goes out only once and carries the bound id.
        assertEquals(listOf("Camera" to listOf(id)), sent)
        assertEquals(true, api.y(1, 4))
        mode().a = 2
        assertThrows(UnsupportedOperationException::class.java) { bind() }
        api.e_2 = null
        assertThrows(IllegalStateException::class.java) { bind() }
    }

    @Test
    fun unbinds() {
        bind()
        api.E(1, listOf(4L))
        assertEquals(false, api.y(1, 4))
        bind()
        api.F(1)
        assertEquals(listOf(false, 0), listOf(api.y(1, 4), mode().a))
    }

    @Test
    fun listsCameraInfos() {
        val infos = api.u(1)
        assertEquals(listOf(0, 1), infos.map { (ids.f(it as Long) as E.B_2).lensFacing })
        // A second listing returns the same ids and sends no new CameraInfo create message.
        assertEquals(infos, api.u(1))
        assertEquals(infos.map { "CameraInfo" to listOf(it) }, sent)
    }

    @Test
    fun resolves() {
        api.t(4, 1, 3)
        // Before binding, v fails; after binding, the size comes from registry entry 3.
        assertThrows(NullPointerException::class.java) { api.v(4) }
        api.p(1, 2, listOf(4L))
        val r = api.v(4)
        assertEquals(listOf(640L, 480L), listOf(r.a, r.b))
    }

    @Test
    fun zooms() {
        val ch = ShadowCameraCharacteristics.newCameraCharacteristics()
        val full = Rect(0, 0, 4000, 3000)
        shadowOf(ch).set(SENSOR_INFO_ACTIVE_ARRAY_SIZE, full)
        val zoom = d_2(w.i_2(ch))
        val max = listOf(null, 0.5f, 8f).map { shadowOf(ch).set(SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, it); zoom.h() }
        // A missing maximum and one below 1 both read as 1, while 8 reads as 8. i gives 1.
        assertEquals(listOf(1f, 1f, 8f, 1f), max + zoom.i())
        val first = f0.i_2()
        val second = f0.i_2()
        // At a 2x ratio a 4000x3000 array keeps the centred 2000x1500 region, which runs from 1000
        // to 3000 across and from 750 to 2250 down.
        val crop = Rect(1000, 750, 3000, 2250)
        val request = CaptureRequest.Builder(CameraMetadataNative(), false, -1, "0", setOf())
        request.set(SCALER_CROP_REGION, crop)
        val result = TotalCaptureResult("0", CameraMetadataNative(), request.build(), 0, 0, listOf(), 0, arrayOf())
        val builder = C.w_2()
        zoom.c(4f, first)
        zoom.a(result)
        // Setting 2x while the 4x request is still pending makes the first completer end with
        // "There is a new zoomRatio being set".
        zoom.c(2f, second)
        zoom.b(builder)
        assertEquals(listOf(crop, crop), listOf(zoom.f(), builder[SCALER_CROP_REGION]))
        // The result's crop matches the 2x region, so this completes the second completer with
        // null.
        zoom.a(result)
        assertEquals(listOf("There is a new zoomRatio being set", null), listOf(outcome(first), outcome(second)))
        val third = f0.i_2()
        zoom.c(4f, third)
        // n puts the crop back to the full array and fails the pending completer.
        zoom.n()
        assertEquals(listOf(full, "Camera is not active."), listOf(zoom.f(), outcome(third)))
    }
}
