/*
 * Starts its own handler thread at construction and sends work to it through glExecutor, which
 * posts onto that thread's looper. The renderer is initialized there first. Each available frame
 * updates its texture and is then rendered.
 */
package processing

import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import java.util.concurrent.Executor

/** A single-input GL pipeline: renders each input frame on its GL thread. */
open class Pipeline : SurfaceTexture.OnFrameAvailableListener {
    private val glThread = HandlerThread("GL Thread").apply { start() }
    @JvmField val glHandler = Handler(glThread.looper)
    @JvmField val glExecutor = Executor { glHandler.post(it) }
    @JvmField val renderer = Renderer()
    @JvmField val pendingCaptures = ArrayList<PendingCapture>()
    @JvmField val outputs = HashMap<Item, Surface>()
    @JvmField var inputCount = 0

    init {
        // It is posted during construction, so init is queued on the GL thread ahead of any task
        // posted later.
        glExecutor.execute { renderer.init() }
    }

    override fun onFrameAvailable(texture: SurfaceTexture) {
        // updateTexImage latches the newest frame into the texture before it is drawn.
        texture.updateTexImage()
        renderer.render(texture)
    }
}
