/*
 * Deserializes the JSON "list" field into places, defaulting to an empty list.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class DesiredFavoritePlacesResponse(
    @SerializedName("list")
    var places: List<FavoritePlace> = emptyList()
) : BaseResponse()
