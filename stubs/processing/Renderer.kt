// Stands in for the OpenGL renderer: keeps its GL state and counts the frames it is given; draws nothing.
package processing

import android.graphics.SurfaceTexture
import android.view.Surface
import java.util.concurrent.atomic.AtomicBoolean

class Renderer {
    @JvmField val initialized = AtomicBoolean()
    @JvmField var glThread: Thread? = null
    @JvmField val textureId = 1
    @JvmField val primaryTextureId = 2
    @JvmField val secondaryTextureId = 3
    @JvmField val outputs = ArrayList<Surface>()
    @JvmField var frames = 0

    fun addOutput(surface: Surface) {
        outputs.add(surface)
    }

    fun init() {
        glThread = Thread.currentThread()
        initialized.set(true)
    }

    fun render(texture: SurfaceTexture) {
        frames++
    }
}
