package q3

/** A black node. */
class f_2(key: Any?, value: Any?, left: h_2?, right: h_2?) : j_2(key, value, left, right)
