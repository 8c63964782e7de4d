/*
 * Gives each surface a termination future, a lock, a closed flag and a use count, and counts every
 * surface made in two counters shared by the whole process. The counters are atomic, so they can
 * be changed from any thread.
 */
package cameracore

import android.util.Log
import futures.PendingFuture
import java.util.concurrent.atomic.AtomicInteger

/** A surface whose termination is awaited; counts the surfaces made and in use. */
class DeferredSurface {
    @JvmField val terminationFuture = PendingFuture()
    @JvmField val lock = Any()
    @JvmField var closed = false
    @JvmField var useCount = 0

    /**
     * Each construction adds one to both counters.
     */
    init {
        totalCount.incrementAndGet()
        activeCount.incrementAndGet()
    }

    /**
     * Prints the given counts rather than reading the counters, followed by this surface's string
     * form.
     */
    fun logCounts(active: Int, total: Int, message: String) {
        Log.d("DeferrableSurface", "$message[total_surfaces=$total, used_surfaces=$active]($this)")
    }

    companion object {
        @JvmField val totalCount = AtomicInteger()
        @JvmField val activeCount = AtomicInteger()
    }
}
