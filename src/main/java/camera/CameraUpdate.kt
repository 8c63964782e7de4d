/*
 * Declares an empty update type taken by the second receive method of Receiver.
 */
package camera

class CameraUpdate
