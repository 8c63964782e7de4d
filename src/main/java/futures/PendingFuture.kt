/*
 * A CompletableFuture of any value; value blocks like get() and throws ExecutionException if the
 * future failed.
 */
package futures

import java.util.concurrent.CompletableFuture

open class PendingFuture : CompletableFuture<Any?>() {
    val value get() = get()
}
