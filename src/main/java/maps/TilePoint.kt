/*
 * A serializable tile coordinate, so the codec can write it; equality compares x and y.
 */
package maps

import java.io.Serializable

data class TilePoint(@JvmField val x: Int, @JvmField val y: Int) : Serializable
