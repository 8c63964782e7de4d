package dispatch

/** The workers' native state. */
object Native {
    /**
     * Clears the cache shared by all workers at once.
     */
    fun reset() = Worker.cache.clear()
}
