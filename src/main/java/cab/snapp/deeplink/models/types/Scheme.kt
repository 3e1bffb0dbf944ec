package cab.snapp.deeplink.models.types

/**
 * URI scheme of the app's deep links: balydriver://open/... and, from the offer notification,
 * snappdriver://open.
 */
enum class Scheme(val value: String) {
    BALYDRIVER("balydriver"),
    SNAPPDRIVER("snappdriver");

    companion object {
        /** The scheme written [value], or null for a scheme that is not the app's. */
        @JvmStatic
        fun of(value: String?): Scheme? = values().firstOrNull { it.value == value }
    }
}
