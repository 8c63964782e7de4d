/*
 * An exception that carries a message; clearing persistence throws it when the file remains.
 */
package store

class FirestoreCall(message: String) : Exception(message)
