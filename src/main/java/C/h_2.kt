/*
 * Holds a size, a rectangle and an integer as read-only fields.
 */
package C

import android.graphics.Rect
import android.util.Size

class h_2(@JvmField val a: Size, @JvmField val b: Rect, @JvmField val c: Int)
