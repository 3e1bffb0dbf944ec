package cab.snapp.driver.models.dataAccessLayer.entities

import com.google.gson.annotations.SerializedName

/** A vehicle's plate as the profile API takes it: its two number parts, letter, city code and zone. */
data class PlateNumberRequest(
    @SerializedName("part_a") val partA: Int?,
    @SerializedName("character") val character: Int?,
    @SerializedName("part_b") val partB: Int?,
    @SerializedName("iran_id") val iranId: Int?,
    @SerializedName("zone") val zone: Int,
)
