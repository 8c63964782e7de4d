/*
 * Carries the camera configuration whose mode e.b writes.
 */
package S

class CameraFactory {
	@JvmField val d = A.a_2()
}
