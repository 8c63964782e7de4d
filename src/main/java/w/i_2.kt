/*
 * Reads one characteristic by key; get returns null for any key the camera does not report.
 */
package w

import android.hardware.camera2.CameraCharacteristics

/** A camera's characteristics. */
class i_2(@JvmField val characteristics: CameraCharacteristics) {
	fun a(key: CameraCharacteristics.Key<*>) = characteristics.get(key)
}
