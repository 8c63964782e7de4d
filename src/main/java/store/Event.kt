/*
 * An empty event type that EventListener receives.
 */
package store

class Event
