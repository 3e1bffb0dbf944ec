/*
 * Models one ride history entry read from JSON by Gson, pairing each property with its snake_case
 * key; coordinates, estimates and money are plain doubles, while options, rating and meta hold
 * nested response objects.
 */
package cab.snapp.driver.models.dataAccessLayer.entities

import cab.snapp.driver.models.dataAccessLayer.entities.ride.RideOptionsResponse
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can start from. A key absent from the JSON then leaves a number at 0.0 or 0 and a text or
 * object at null. latestRideStatus stays a raw Int rather than a RideStatusEnum, so no enum
 * mapping happens while parsing.
 */
data class RideHistoryInfo(
    @SerializedName("origin_lat")
    var originLat: Double = 0.0,
    @SerializedName("origin_lng")
    var originLng: Double = 0.0,
    @SerializedName("origin_details")
    var originDetail: String? = null,
    @SerializedName("origin_formatted_address")
    var originFormattedAddress: String? = null,
    @SerializedName("destination_lat")
    var destinationLat: Double = 0.0,
    @SerializedName("destination_lng")
    var destinationLng: Double = 0.0,
    @SerializedName("destination_details")
    var destinationDetail: String? = null,
    @SerializedName("destination_formatted_address")
    var destinationFormattedAddress: String? = null,
    @SerializedName("estimated_duration")
    var estimatedDuration: Double = 0.0,
    @SerializedName("estimated_distance")
    var estimatedDistance: Double = 0.0,
    @SerializedName("final_price")
    var finalPrice: Double = 0.0,
    @SerializedName("net_income")
    var netIncome: Double = 0.0,
    @SerializedName("service_type")
    var serviceType: ServiceTypeEnum? = null,
    @SerializedName("sub_service_type")
    var subServiceType: SubServiceTypeEnum? = null,
    @SerializedName("human_readable_id")
    var humanReadableID: String? = null,
    @SerializedName("latest_ride_status")
    var latestRideStatus: Int = 0,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    @SerializedName("options")
    val options: RideOptionsResponse? = null,
    @SerializedName("rating")
    val rating: RatingResponse? = null,
    @SerializedName("meta")
    val meta: RideHistoryMetaResponse? = null,
)
