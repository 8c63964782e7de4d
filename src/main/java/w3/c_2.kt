package w3

/** A visitor of a tree's paths. */
interface c_2 {
	fun o(relativePath: t3.g_2, value: Any?, accumulator: Any?): Any?
}
