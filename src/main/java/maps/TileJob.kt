package maps

/** A map tile asked of the Dart side; [tile] or [error] holds the answer. */
class TileJob(@JvmField val controller: TileController, @JvmField val zoom: Int) {
    /**
     * Each Reply call sets either tile or error.
     */
    @JvmField var tile: Any? = null
    @JvmField var error: String? = null
}
