/*
 * Encodes messages with Java object serialization into a wrapped byte buffer and decodes them
 * again; a null message gives null in either direction.
 */
package m5

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.nio.ByteBuffer

/** A message codec: Java serialization. */
open class n_2 {
	fun a(message: Any?): ByteBuffer? {
		if (message == null) return null
		val bytes = ByteArrayOutputStream()
		// use closes the stream, which flushes its buffered data into bytes before they are
		// copied.
		ObjectOutputStream(bytes).use { it.writeObject(message) }
		return ByteBuffer.wrap(bytes.toByteArray())
	}

	fun b(buffer: ByteBuffer?): Any? {
		if (buffer == null) return null
		// Reads the remaining bytes from the backing array, starting at the position, and leaves
		// the position unchanged; array() throws for a buffer without an accessible array.
		return ObjectInputStream(ByteArrayInputStream(buffer.array(), buffer.position(), buffer.remaining())).use { it.readObject() }
	}
}
