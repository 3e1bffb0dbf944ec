package app.core

import com.google.gson.annotations.SerializedName

/** A favourite place of the driver's: its [name] and [location] ("lat,lng"). */
data class FavoritePlace(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String = "",
    @SerializedName("location") val location: String? = null,
) {
    val locationString: String? get() = location
}

/** A favourite place as the desired-destination screen's list holds it. */
typealias FavoritePlaceItem = FavoritePlace
