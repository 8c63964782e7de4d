/*
 * Holds the list of cameras that a selector chooses from.
 */
package S

import E.D_2

class CameraRepository(@JvmField val cameras: List<D_2>) {
	fun M() = cameras
}
