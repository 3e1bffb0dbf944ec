/*
 * Reads one JSON key at a time into an immutable MapEntity, starting from a fresh MapEntity when
 * no entity is passed in and returning a copy with the matching field replaced. Keys outside
 * jsonKeys leave the entity unchanged.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.MapType
import com.squareup.moshi.JsonReader
import java.io.IOException

class MapConfigJsonAdapter : JsonEntityAdapter2<MapEntity> {

    override val entityKClass = MapEntity::class

    override val jsonKeys = mutableListOf("mapbox_token", "mapbox_style_url", "mapbox_style_url_dark", "map_type")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, currentKey: String, currentEntity: MapEntity?): MapEntity {
        var entity = currentEntity ?: MapEntity()
        when (currentKey) {
            "mapbox_token" -> {
                val token = reader.nextString()
                entity = entity.copy(mapBoxToken = token)
            }

            "mapbox_style_url" -> {
                entity = entity.copy(mapBoxStyleUrl = reader.nextString())
            }

            "mapbox_style_url_dark" -> {
                entity = entity.copy(mapBoxStyleUrlDark = reader.nextString())
            }

            "map_type" -> {
                // When MapType.fromValue yields null for the read integer, the map type falls back
                // to MapEntity.DEFAULT_MAP instead of staying null.
                entity = entity.copy(mapType = MapType.fromValue(reader.nextInt()) ?: MapEntity.DEFAULT_MAP)
            }

            else -> Unit
        }
        return entity
    }
}
