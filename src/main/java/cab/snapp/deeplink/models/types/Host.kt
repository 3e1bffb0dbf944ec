package cab.snapp.deeplink.models.types

/** URI host of the app's deep links (balydriver://open/...). */
enum class Host(val value: String) {
    OPEN("open"),
}
