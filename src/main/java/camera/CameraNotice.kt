/*
 * Declares an empty notice type taken by the first receive method of Receiver.
 */
package camera

class CameraNotice
