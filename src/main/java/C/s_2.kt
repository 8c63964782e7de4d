package C

import E.D_2

/** A camera selector by lens facing. */
class s_2(@JvmField val lensFacing: Int) {
	/**
	 * The first match in repository order wins; no match throws rather than returning null.
	 */
	fun select(cameras: List<D_2>) = cameras.firstOrNull { it.k().lensFacing == lensFacing }
		?: throw IllegalArgumentException("No available camera can be found")
}
