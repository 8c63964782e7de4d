package handlers

import checks.Consumer
import processing.Item
import processing.Pipeline

/** Drops [item]'s output from [owner] once its surface is closed; [kind] 1 from a pipeline, 2 from a stage. */
class Attach(@JvmField val kind: Int, @JvmField val owner: Pipeline, @JvmField val item: Item) : Consumer {
    override fun accept(value: Any?) {
        // Removes the item whatever value is passed; kind plays no part.
        owner.outputs.remove(item)
    }
}
