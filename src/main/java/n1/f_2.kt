package n1

import java.util.concurrent.Executor

/** A task queue. */
class f_2(@JvmField val a: Executor)
