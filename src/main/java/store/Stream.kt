/*
 * Wraps one registration, so its listener can be reached through it.
 */
package store

class Stream(@JvmField val registration: Registration)
