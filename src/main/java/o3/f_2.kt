package o3

/** A database reference. */
class f_2(@JvmField val repo: t3.m_2?, @JvmField val path: t3.g_2)
