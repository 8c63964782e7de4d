/*
 * Copies use case options into a map of its own, so later changes to the builder do not reach it.
 */
package E

/** Use case options. */
class r0_2(options: Map<String, Any?>) : HashMap<String, Any?>(options) {
	companion object {
		@JvmStatic
		fun t(options: l0_2) = r0_2(options)
	}
}
