package effects

import futures.PendingFuture

/** A view transition's effect; its [operation] completes when the transition ends. */
class TransitionEffect(@JvmField val operation: PendingFuture)
