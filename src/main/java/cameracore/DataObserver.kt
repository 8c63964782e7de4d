/*
 * Receives either a data value or an error through two separate callbacks.
 */
package cameracore

interface DataObserver {
    fun onData(value: Any?)
    fun onError(error: Throwable)
}
