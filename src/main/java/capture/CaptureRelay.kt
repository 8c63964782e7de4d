/*
 * Holds the tracked request that a capture belongs to.
 */
package capture

class CaptureRelay(@JvmField val request: TrackedRequest)
