/*
 * Gson model of the signup choice lists, read from snake_case keys. Each list is left null when
 * its key is missing, and each entry holds an id and a name.
 */
package app.core

import com.google.gson.annotations.SerializedName

/** The signup's choices that the promoter service serves (GET public/config). */
data class PromoterConfig(
    @SerializedName("car_models") val carModels: List<Item>? = null,
    @SerializedName("car_colors") val carColors: List<Item>? = null,
    @SerializedName("license_types") val licenseTypes: List<Item>? = null,
    @SerializedName("cities") val cities: List<Item>? = null,
) {
    data class Item(@SerializedName("id") val id: String, @SerializedName("name") val name: String)
}
