/*
 * Config entity for the map settings, with nullable Mapbox fields and a Google map default. It
 * works out which engine is chosen and whether a map can show, and writes all four keys.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.MapType

/** The map settings of the config: "mapbox_token", "mapbox_style_url(_dark)", "map_type". */
data class MapEntity(
    val mapBoxToken: String? = null,
    val mapBoxStyleUrl: String? = null,
    val mapBoxStyleUrlDark: String? = null,
    val mapType: MapType = DEFAULT_MAP,
) : ConfigEntity {

    /**
     * For example, in shouldShowMap below, MAPBOX with an empty token gives false, while
     * GOOGLE_MAP with no token gives true.
     */
    val isMapbox: Boolean
        get() = mapType == MapType.MAPBOX

    /** A Mapbox map shows only with its token; the Google map always. */
    val shouldShowMap: Boolean
        get() = !isMapbox || !mapBoxToken.isNullOrEmpty()

    /**
     * Passes null fields to write unchanged and sends the map type as its value, each under its
     * companion key.
     */
    override fun store(configStoreApi: ConfigStoreApi) {
        configStoreApi.write(MAPBOX_TOKEN, mapBoxToken)
            .write(MAPBOX_STYLE_URL, mapBoxStyleUrl)
            .write(MAPBOX_STYLE_URL_DARK, mapBoxStyleUrlDark)
            .write(MAP_TYPE, mapType.value)
    }

    companion object {
        const val MAPBOX_TOKEN = "mapbox_token"
        const val MAPBOX_STYLE_URL = "mapbox_style_url"
        const val MAPBOX_STYLE_URL_DARK = "mapbox_style_url_dark"
        const val MAP_TYPE = "map_type"

        val DEFAULT_MAP = MapType.GOOGLE_MAP
    }
}
