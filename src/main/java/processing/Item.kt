/*
 * Holds an output surface and the executor and listener registered when the surface is obtained.
 * close hands the item to that listener on that executor.
 */
package processing

import android.view.Surface
import checks.Consumer
import java.util.concurrent.Executor

/** An output surface's holder; tells its close listener when closed. */
class Item(@JvmField val surface: Surface) {
    private var executor: Executor? = null
    private var onClose: Consumer? = null

    fun obtainSurface(executor: Executor, onClose: Consumer): Surface {
        this.executor = executor
        this.onClose = onClose
        return surface
    }

    fun close() {
        // obtainSurface must run first, or these !! checks throw; each call to close dispatches
        // again.
        val listener = onClose!!
        executor!!.execute { listener.accept(this) }
    }
}
