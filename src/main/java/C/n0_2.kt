package C

/** An image analysis use case. */
class n0_2(config: E.s0_2) : B0_2(config)
