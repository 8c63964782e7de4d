/*
 * Holds one state value, which may be null.
 */
package cameracore

class Value(@JvmField val state: Any?)
