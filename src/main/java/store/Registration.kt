/*
 * Holds the event listener that belongs to one registration.
 */
package store

class Registration(@JvmField val callback: EventListener)
