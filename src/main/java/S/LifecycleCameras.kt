/*
 * Tracks lifecycle cameras and detaches use cases from them, unbinding each one.
 */
package S

import C.B0_2

class LifecycleCameras {
	private val cameras = ArrayList<b_2>()

	fun y(useCases: List<*>) {
		for (camera in cameras) camera.useCases.removeAll(useCases)
		for (useCase in useCases) (useCase as B0_2).unbind()
	}

	/**
	 * The flattened list is a separate copy, so y can empty every set without iterating it.
	 */
	fun z() = y(cameras.flatMap { it.useCases })

	fun n() = cameras
}
