package r5

/** A resolution: width [a] and height [b]. */
class K_2 {
	/**
	 * Both start null until set.
	 */
	@JvmField var a: Long? = null
	@JvmField var b: Long? = null
}
