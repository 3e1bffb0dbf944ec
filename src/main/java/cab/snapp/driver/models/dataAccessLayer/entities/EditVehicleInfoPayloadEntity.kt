/*
 * Gson model of a vehicle change request's payload, read inside EditVehicleInfoEntity. Every field
 * defaults to null, so keys missing from the JSON stay null.
 */
package cab.snapp.driver.models.dataAccessLayer.entities

import com.google.gson.annotations.SerializedName

/** What a vehicle change request holds: the plate, the chosen ids and the vehicle card photos. */
data class EditVehicleInfoPayloadEntity(
    @SerializedName("plate_number") var plateNumber: Plate? = null,
    @SerializedName("model") var modelId: Int? = null,
    @SerializedName("color") var colorId: Int? = null,
    @SerializedName("production_year") var productionYear: Int? = null,
    @SerializedName("fuel_type") var fuelType: Int? = null,
    @SerializedName("vin") var vin: String? = null,
    @SerializedName("card_back") var cardBackImageURL: String? = null,
    @SerializedName("card_front") var cardFrontImageURL: String? = null,
) {
    /**
     * The plate as two ids, its type and character, each null when the JSON leaves it out.
     */
    data class Plate(
        @SerializedName("type") var type: Int? = null,
        @SerializedName("character") var character: Int? = null,
    )
}
