/*
 * A single-method callback that receives each Event.
 */
package store

fun interface EventListener {
    fun onEvent(event: Event)
}
