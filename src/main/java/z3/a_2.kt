package z3

/** A source of complete children. */
interface a_2
