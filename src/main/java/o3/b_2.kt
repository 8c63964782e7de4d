package o3

/** A data snapshot. */
class b_2(@JvmField val reference: f_2, @JvmField val node: B3.q_2)
