package q3

/** A red node. */
class i_2(key: Any?, value: Any?, left: h_2?, right: h_2?) : j_2(key, value, left, right)
