/*
 * Ties the camera repository to an optional factory that holds the configuration.
 */
package S

class CameraX(@JvmField val a: CameraRepository, @JvmField val f: CameraFactory?)
