package app.core

/**
 * A HeaderProvider of fixed headers. Each call gives a new map, so a caller may change it.
 */
class HeaderFactory(private val headers: Map<String, String>) : HeaderProvider {
    override fun defaultHeaderMap(): MutableMap<String, String> = LinkedHashMap(headers)
}
