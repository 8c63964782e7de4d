package H5

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** A broadcast receiver for [target] by [kind]: 2 tells a device orientation manager of a configuration change. */
class g_2(@JvmField val target: Any, @JvmField val kind: Int) : BroadcastReceiver() {
	/**
	 * The intent is ignored; the cast fails unless target is an r5.g_2, whatever kind says.
	 */
	override fun onReceive(context: Context?, intent: Intent?) {
		(target as r5.g_2).handleOrientationChange()
	}
}
