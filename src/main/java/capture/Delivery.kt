package capture

/** Hands a capture [result] to the request's listener: [kind] 0 an image, 1 a postview bitmap. */
class Delivery(@JvmField val request: PictureRequest, @JvmField val result: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        // Kind 1 prefers the save callback's listener and falls back to the image listener.
        val listener = if (kind == 1) request.saveCallback?.listener ?: request.imageListener else request.imageListener
        // Throws if the chosen listener is null.
        listener!!.onCaptured(result)
    }
}
