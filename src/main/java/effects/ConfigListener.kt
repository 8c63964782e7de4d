/*
 * A callback that receives a configuration value of any type.
 */
package effects

fun interface ConfigListener {
    fun onConfig(config: Any?)
}
