package cab.snapp.driver.models.dataAccessLayer.entities

import com.google.gson.annotations.SerializedName

/**
 * What the profile forms offer: the vehicle's plate characters and types, models, colours, fuel
 * types and production years, and the limits of the licence and insurance dates (in days).
 */
data class ProfileConfigEntity(
    @SerializedName("plate_characters") val plateCharacters: List<KeyNameEntity>? = null,
    @SerializedName("plate_types") val plateTypes: List<KeyNameEntity>? = null,
    @SerializedName("models") val models: List<KeyNameEntity>? = null,
    @SerializedName("colors") val colors: List<KeyNameEntity>? = null,
    @SerializedName("fuel_type") val fuelType: List<KeyNameEntity>? = null,
    @SerializedName("minimum_production_year") val minimumProductionYear: Int = 0,
    @SerializedName("maximum_production_year") val maximumProductionYear: Int = 0,
    @SerializedName("maximum_license_issuance_date") val maximumLicenseIssuanceDate: Int? = null,
    @SerializedName("maximum_insurance_date") val maximumInsuranceDate: Int? = null,
    @SerializedName("validity") val validity: List<Double>? = null,
    @SerializedName("types") val types: List<ProfileConfigTypeEntity>? = null,
    @SerializedName("support_url") val supportUrl: String? = null,
)
