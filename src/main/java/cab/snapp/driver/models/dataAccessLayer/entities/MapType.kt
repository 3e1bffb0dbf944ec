package cab.snapp.driver.models.dataAccessLayer.entities

/** The map the config asks for ("map_type"). */
enum class MapType(val value: Int) {
    GOOGLE_MAP(1),
    MAPBOX(2);

    companion object {
        fun fromValue(value: Int): MapType? = values().firstOrNull { it.value == value }
    }
}
