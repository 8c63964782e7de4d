package S

import C.B0_2
import C.s_2
import androidx.lifecycle.t_2

/** The camera provider: binds use cases to a lifecycle camera of each owner. */
class e {
	@JvmField val c = LifecycleCameras()
	@JvmField var d: CameraX? = null

	fun c(owner: t_2, selector: s_2, vararg useCases: B0_2): b_2 {
		// Throws if d is unset or no camera matches the selector.
		val camera = selector.select(d!!.a.M())
		// Reuses the owner's lifecycle camera, matched by identity, and adds one only when none
		// exists.
		val lifecycleCamera = c.n().find { it.owner === owner && it.camera === camera }
			?: b_2(owner, camera).also { c.n().add(it) }
		for (useCase in useCases) {
			useCase.bind(camera)
			lifecycleCamera.useCases.add(useCase)
		}
		return lifecycleCamera
	}

	companion object {
		@JvmStatic
		fun b(provider: e, mode: Int) {
			// Does nothing when d or its factory is null.
			provider.d?.f?.d?.a = mode
		}
	}
}
