package r5

import m5.d_2
import m5.w_2

/** The Dart side's device orientation API ([kind] 0), reached through [api]'s messenger. */
class i_2(@JvmField val api: d_2, @JvmField val kind: Int) {
	fun a(orientation: String) {
		// Sends a one-element list and expects no reply.
		d_2(api.b as m5.g_2, "dev.flutter.pigeon.DeviceOrientationManagerFlutterApi.onDeviceOrientationChanged", w_2(), null, 0)
			.B(arrayListOf(orientation), null)
	}
}
