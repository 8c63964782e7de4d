package w3

/** A node found at a path. */
class e(@JvmField val path: t3.g_2, @JvmField val node: B3.x_2)
