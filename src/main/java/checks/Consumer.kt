/*
 * A single-method callback that accepts any value, including null.
 */
package checks

fun interface Consumer {
    fun accept(value: Any?)
}
