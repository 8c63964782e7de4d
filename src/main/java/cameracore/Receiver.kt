/*
 * Overloads receive for notices and updates, so each type gets its own handler.
 */
package cameracore

import camera.CameraNotice
import camera.CameraUpdate

interface Receiver {
    fun receive(notice: CameraNotice)
    fun receive(update: CameraUpdate)
}
