package cab.snapp.deeplink.models.types

/** URI scheme of the app's deep links (balydriver://open/...). */
enum class Scheme(val value: String) {
    BALYDRIVER("balydriver"),
}
