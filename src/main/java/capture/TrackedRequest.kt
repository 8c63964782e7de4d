/*
 * Tracks one picture request with an abort flag, a capture completer, and a done future that
 * markCompleted completes.
 */
package capture

import f0.i_2
import futures.PendingFuture

class TrackedRequest(@JvmField val pictureRequest: PictureRequest) {
    @JvmField var aborted = false
    @JvmField val capture = i_2()
    @JvmField val done = PendingFuture()

    fun markCompleted() {
        // A CompletableFuture completes only once, so later calls have no effect.
        done.complete(null)
    }
}
