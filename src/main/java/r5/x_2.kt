/*
 * An unchecked exception that carries only a message.
 */
package r5

class x_2(message: String) : RuntimeException(message)
