/*
 * An Exception that carries only a message; CaptureListener.onError receives it.
 */
package camera

class CaptureError(message: String) : Exception(message)
