/*
 * Receives the saved path of a capture, its error, or its result in memory.
 */
package dispatch

import camera.CaptureError

interface CaptureListener {
    fun onSaved(path: String)
    fun onError(error: CaptureError)
    fun onCaptured(result: Any)
}
