/*
 * A single-method handler that receives each Frame whose surface is requested.
 */
package camera

fun interface SurfaceRequestHandler {
    fun onRequest(frame: Frame)
}
