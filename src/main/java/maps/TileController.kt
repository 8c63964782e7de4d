/*
 * Holds an API object and an overlay identifier, both untyped and nullable.
 */
package maps

class TileController(@JvmField val api: Any?, @JvmField val overlayId: Any?)
