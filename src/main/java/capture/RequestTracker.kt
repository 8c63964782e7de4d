/*
 * Keeps requests in a set and, when the done future of a request completes, runs a SwitchRunnable
 * of kind 10 with this tracker and that request.
 */
package capture

import dispatch.SwitchRunnable

class RequestTracker {
    @JvmField val requests = HashSet<TrackedRequest>()

    fun track(request: TrackedRequest) {
        requests.add(request)
        // thenRun runs at once on the calling thread if the future has already completed.
        request.done.thenRun(SwitchRunnable(10, this, request))
    }
}
