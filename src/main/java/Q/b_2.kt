package Q

import android.util.Size

/** A resolution selector. */
class b_2(@JvmField val size: Size)
