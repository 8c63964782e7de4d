/*
 * Holds one configuration object of any type, possibly null.
 */
package config

class ConfigHolder(@JvmField val config: Any?)
