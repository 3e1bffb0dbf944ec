package cab.snapp.deeplink.models.types

/** URI host of the app's deep links (balydriver://open/...). */
enum class Host(val value: String) {
    OPEN("open");

    companion object {
        /** The host written [value], or null for another host. */
        @JvmStatic
        fun of(value: String?): Host? = values().firstOrNull { it.value == value }
    }
}
