/*
 * Collects capture request values by camera2 key; a second put replaces the first.
 */
package C

import android.hardware.camera2.CaptureRequest

/** Capture request options. */
class w_2 : HashMap<CaptureRequest.Key<*>, Any?>() {
	fun a(key: CaptureRequest.Key<*>, value: Any?) {
		put(key, value)
	}
}
