/*
 * An AutoCloseable image whose close only sets a flag, so repeated closes leave it closed.
 */
package camera

class CapturedImage : AutoCloseable {
    @JvmField var closed = false

    override fun close() {
        closed = true
    }
}
