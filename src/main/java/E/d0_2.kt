/*
 * Names the option keys that use case configs are read by, and checks a config's target rotation.
 */
package E

import android.view.Surface

/** The use case options' names. */
object d0_2 {
	const val i = "targetRotation"
	const val j = "appTargetRotation"
	const val p = "resolutionSelector"

	@JvmStatic
	fun r(config: s0_2) {
		// A config without a target rotation passes the check.
		val rotation = config.options[i] as Int? ?: return
		// Surface.ROTATION_0 through ROTATION_270 covers 0 to 3.
		if (rotation !in Surface.ROTATION_0..Surface.ROTATION_270) throw IllegalArgumentException("Invalid target rotation: $rotation")
	}
}
