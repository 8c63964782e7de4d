package m5

/** The camera API's codec. */
class w_2 : n_2()
