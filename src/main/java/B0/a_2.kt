/*
 * Wraps a resolution, crop rectangle and rotation in one C.h_2 holder.
 */
package B0

import android.graphics.Rect
import android.util.Size

/** A resolution info. */
class a_2(resolution: Size, cropRect: Rect, rotation: Int) {
	@JvmField val b = C.h_2(resolution, cropRect, rotation)
}
