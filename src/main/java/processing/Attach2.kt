package processing

import android.graphics.SurfaceTexture
import android.view.Surface
import camera.Frame
import checks.Consumer

/** Releases an input's texture and surface once its frame hands the surface back. */
open class Attach2(@JvmField val pipeline: Pipeline, @JvmField val frame: Frame?, @JvmField val texture: SurfaceTexture, @JvmField val surface: Surface) : Consumer {
    override fun accept(value: Any?) {
        // Detaches the listener before releasing, so no frame callback reaches a released texture.
        texture.setOnFrameAvailableListener(null)
        texture.release()
        surface.release()
        // The pipeline counts one input fewer for each released input.
        pipeline.inputCount--
    }
}
