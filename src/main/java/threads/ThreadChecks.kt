/*
 * Throws IllegalStateException unless the caller runs on the thread of the main looper.
 */
package threads

import android.os.Looper
import checks.Checks

object ThreadChecks {
    fun checkMainThread() = Checks.checkState("Not in application's main thread", Looper.myLooper() == Looper.getMainLooper())
}
