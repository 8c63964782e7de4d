/*
 * Holds a single PendingFuture as its source.
 */
package cameracore

import futures.PendingFuture

class ConstantSource(@JvmField val future: PendingFuture)
