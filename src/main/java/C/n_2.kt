package C

/** An operation was cancelled. */
class n_2(message: String) : Exception(message)
