package W5

object j_2 {
	@JvmStatic
	fun H(vararg items: Any?) = items.toList()
}
