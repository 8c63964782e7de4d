package S

import C.B0_2
import E.D_2
import androidx.lifecycle.t_2

/** A lifecycle camera: the use cases bound to [camera] for [owner]. */
class b_2(@JvmField val owner: t_2, @JvmField val camera: D_2) {
	/**
	 * A set, so binding the same use case twice keeps one entry.
	 */
	@JvmField val useCases = HashSet<B0_2>()

	fun p(useCase: B0_2) = useCase in useCases
}
