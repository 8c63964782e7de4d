/*
 * Stores the callbacks of a surface request: a cancel action with its executor, and the surface
 * with the result consumer and executor given to provideSurface. cancel runs the cancel action on
 * its executor, and release passes this frame to the result consumer on the result executor.
 */
package camera

import android.util.Size
import android.view.Surface
import checks.Consumer
import java.util.concurrent.Executor

/** A camera's request for a surface of [size]. */
class Frame(@JvmField val size: Size, @JvmField val primary: Boolean) {
    @JvmField var surface: Surface? = null
    private var cancelExecutor: Executor? = null
    private var cancelAction: Runnable? = null
    private var resultExecutor: Executor? = null
    private var result: Consumer? = null

    fun onCancel(executor: Executor, action: Runnable) {
        cancelExecutor = executor
        cancelAction = action
    }

    fun provideSurface(surface: Surface, executor: Executor, result: Consumer) {
        this.surface = surface
        resultExecutor = executor
        this.result = result
    }

    fun cancel() {
        // onCancel must be called first, or the null executor makes !! throw NullPointerException.
        cancelExecutor!!.execute(cancelAction)
    }

    /** Hands the provided surface back, at most once. */
    fun release() {
        val consumer = result ?: return
        // It is cleared before dispatch, so a second call stops at the null check above.
        result = null
        resultExecutor!!.execute { consumer.accept(this) }
    }
}
