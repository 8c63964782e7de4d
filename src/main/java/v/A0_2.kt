/*
 * Declares seven zoom methods over capture results, request options, a ratio with a completer, a
 * crop rectangle, and float values.
 */
package v

import android.graphics.Rect
import android.hardware.camera2.TotalCaptureResult

/** A zoom implementation. */
interface A0_2 {
	fun a(result: TotalCaptureResult)
	fun b(builder: C.w_2)
	fun c(zoomRatio: Float, completer: f0.i_2)
	fun f(): Rect
	fun h(): Float
	fun i(): Float
	fun n()
}
