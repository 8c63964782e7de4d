/*
 * Bridges Observer callbacks to a future: a value completes it normally and a failure completes it
 * exceptionally. Only the first outcome holds, because CompletableFuture ignores any later
 * completion.
 */
package f0

import futures.Observer
import futures.PendingFuture

/** A completer of [future]. */
class i_2 : Observer {
	@JvmField val future = PendingFuture()

	fun b(value: Any?) {
		future.complete(value)
	}

	fun c(error: Throwable) {
		future.completeExceptionally(error)
	}

	override fun onValue(value: Any?) = b(value)

	override fun onFailure(error: Throwable) = c(error)
}
