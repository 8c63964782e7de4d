/*
 * Wraps one processing Item in a read-only holder.
 */
package camera

import processing.Item

class Wrapper(@JvmField val item: Item)
