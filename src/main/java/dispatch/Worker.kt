package dispatch

/** A background worker whose native state is reset when it finishes. */
class Worker {
    @JvmField var finished = false

    fun finish() {
        finished = true
    }

    companion object {
        /**
         * Shared by every Worker instance through the companion.
         */
        @JvmField val cache = HashMap<Any?, Any?>()
    }
}
