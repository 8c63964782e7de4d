package dualprocessing

import android.graphics.SurfaceTexture
import processing.Pipeline

/** A pipeline with a primary and a secondary input. */
class Stage : Pipeline() {
    /**
     * Both textures start null until their inputs are attached.
     */
    @JvmField var primaryTexture: SurfaceTexture? = null
    @JvmField var secondaryTexture: SurfaceTexture? = null
}
