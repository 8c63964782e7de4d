package E

/** Mutable use case options. */
class l0_2 : HashMap<String, Any?>() {
	/**
	 * A later put of the same option replaces the earlier one.
	 */
	fun x(option: String, value: Any?) {
		put(option, value)
	}
}
