/*
 * Reads the orientation in the activity's configuration on each call, maps landscape to
 * LANDSCAPE_LEFT and every other orientation to PORTRAIT_UP, and reports only when the result
 * differs from the last report.
 */
package r5

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration

/** The device orientation manager: tells [listener] of each change of [activity]'s orientation. */
class g_2(@JvmField val activity: b5.d_2, @JvmField val listener: i_2) {
	@JvmField var d: BroadcastReceiver? = null
	/**
	 * It starts as null, so the first call always reports.
	 */
	private var last: String? = null

	fun handleOrientationChange() {
		val landscape = activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
		val orientation = if (landscape) "LANDSCAPE_LEFT" else "PORTRAIT_UP"
		if (orientation != last) {
			last = orientation
			listener.a(orientation)
		}
	}

	companion object {
		/**
		 * A filter for configuration change broadcasts.
		 */
		@JvmField val e = IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED)
	}
}
