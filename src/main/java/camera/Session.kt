/*
 * Marks a session as released; release only sets a flag and can be repeated.
 */
package camera

class Session {
    @JvmField var released = false

    fun release() {
        released = true
    }
}
