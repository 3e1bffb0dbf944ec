package app.core

import com.google.gson.annotations.SerializedName

/**
 * Gson maps locationsString to the JSON key location, not to the property name.
 */
data class DesiredPlaceRequest(

    /**
     * The name of the place.
     */
    @SerializedName("name")
    var name: String = "",

    /**
     * The location of the place.
     */
    @SerializedName("location")
    val locationsString: String? = null,
)
