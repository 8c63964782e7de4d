/*
 * Pairs an observer with an active flag that starts true and can be changed atomically.
 */
package cameracore

import java.util.concurrent.atomic.AtomicBoolean

class Broadcast(@JvmField val observer: DataObserver) {
    @JvmField val active = AtomicBoolean(true)
}
