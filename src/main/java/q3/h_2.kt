package q3

/** A sorted tree's node. */
interface h_2
