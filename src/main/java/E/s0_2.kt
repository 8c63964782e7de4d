package E

/** A use case config. */
class s0_2(@JvmField val options: r0_2)
