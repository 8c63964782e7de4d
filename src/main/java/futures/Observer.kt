/*
 * Receives either a value or a failure from an asynchronous source.
 */
package futures

interface Observer {
    fun onValue(value: Any?)
    fun onFailure(error: Throwable)
}
