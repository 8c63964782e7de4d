package q3

/** A sorted map as a tree from [root]. */
class m_2(@JvmField val root: h_2, @JvmField val comparator: Comparator<Any?>)
