package E

import android.util.Size

/** A camera's info. */
class B_2(@JvmField val lensFacing: Int, @JvmField val sensorOrientation: Int, @JvmField val size: Size)
