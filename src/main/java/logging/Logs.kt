/*
 * Sends error messages to the Android log under the given tag.
 */
package logging

import android.util.Log

object Logs {
    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }
}
