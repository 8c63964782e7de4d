/*
 * Gives the serialization codec one shared instance, reachable as INSTANCE.
 */
package maps

import m5.n_2

class MapsCodec : n_2() {
    companion object {
        @JvmField val INSTANCE = MapsCodec()
    }
}
