/*
 * An exception that carries an integer code a and an optional message.
 */
package o3

class DatabaseError(@JvmField val a: Int, message: String?) : Exception(message)
