package C

import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.util.Size
import E.D_2
import E.d0_2
import E.s0_2

/** A use case, bound to one camera at a time. */
open class B0_2(@JvmField val config: s0_2) {
	private var camera: D_2? = null
	private var resolution: Size? = null
	@JvmField var i: Rect? = null

	fun d() = camera

	fun c() = resolution

	/** The sensor's rotation relative to the target rotation. */
	fun i(camera: D_2, mirroring: Boolean): Int {
		val info = camera.k()
		// The option holds a rotation index from 0 to 3; a missing option counts as 0.
		val rotation = 90 * (config.options[d0_2.i] as Int? ?: 0)
		// Front lenses add the rotation, e.g. sensor 270 with rotation 90 gives 0.
		if (info.lensFacing == CameraCharacteristics.LENS_FACING_FRONT) return (info.sensorOrientation + rotation) % 360
		// Back lenses subtract it; adding 360 keeps the result non-negative, e.g. 90 - 270 gives
		// 180.
		return (info.sensorOrientation - rotation + 360) % 360
	}

	fun bind(camera: D_2) {
		this.camera = camera
		// A resolution selector option overrides the camera's own size.
		resolution = (config.options[d0_2.p] as Q.b_2?)?.size ?: camera.k().size
	}

	fun unbind() {
		camera = null
		resolution = null
	}
}
