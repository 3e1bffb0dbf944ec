package cab.snapp.driver.models.dataAccessLayer.entities

import cab.snapp.driver.models.dataAccessLayer.entities.ride.RideOptionsResponse
import app.core.GJ1

/**
 * Numeric fields default to 0.0 and latestRideStatus to 0, so an absent value reads as zero. No
 * RideStatusEnum constant has the value 0. The status is kept as a plain Int rather than
 * RideStatusEnum, so codes outside that enum still fit.
 */
data class RideHistoryInfo(
    @GJ1("origin_lat")
    var originLat: Double = 0.0,
    @GJ1("origin_lng")
    var originLng: Double = 0.0,
    @GJ1("origin_details")
    var originDetail: String? = null,
    @GJ1("origin_formatted_address")
    var originFormattedAddress: String? = null,
    @GJ1("destination_lat")
    var destinationLat: Double = 0.0,
    @GJ1("destination_lng")
    var destinationLng: Double = 0.0,
    @GJ1("destination_details")
    var destinationDetail: String? = null,
    @GJ1("destination_formatted_address")
    var destinationFormattedAddress: String? = null,
    @GJ1("estimated_duration")
    var estimatedDuration: Double = 0.0,
    @GJ1("estimated_distance")
    var estimatedDistance: Double = 0.0,
    @GJ1("final_price")
    var finalPrice: Double = 0.0,
    @GJ1("net_income")
    var netIncome: Double = 0.0,
    @GJ1("service_type")
    var serviceType: ServiceTypeEnum? = null,
    @GJ1("sub_service_type")
    var subServiceType: SubServiceTypeEnum? = null,
    @GJ1("human_readable_id")
    var humanReadableID: String? = null,
    @GJ1("latest_ride_status")
    var latestRideStatus: Int = 0,
    @GJ1("created_at")
    var createdAt: String? = null,
    @GJ1("updated_at")
    var updatedAt: String? = null,
    @GJ1("options")
    val options: RideOptionsResponse? = null,
    @GJ1("rating")
    val rating: RatingResponse? = null,
    @GJ1("meta")
    val meta: RideHistoryMetaResponse? = null,
)
