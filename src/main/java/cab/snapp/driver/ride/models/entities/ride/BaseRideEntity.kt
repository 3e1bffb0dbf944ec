/*
 * Holds a ride as Gson reads it from JSON, each field under its snake_case key. Every constructor
 * parameter has a default, so Kotlin adds a no-argument constructor, and Gson uses it. A key
 * absent from the JSON therefore keeps its default: for example, isChatEnabled stays true and
 * creationTime stays 0. The class and its properties are open so that a subclass can add fields.
 * The two config-store wrappers write and read it as JSON through BaseRideEntity::class.
 */
package cab.snapp.driver.ride.models.entities.ride

import cab.snapp.driver.models.dataAccessLayer.entities.RideStatusEnum
import cab.snapp.driver.models.dataAccessLayer.entities.ServiceTypeEnum
import cab.snapp.driver.models.dataAccessLayer.entities.ride.CarBoxDetails
import cab.snapp.driver.models.dataAccessLayer.entities.ride.FormattedAddress
import cab.snapp.driver.models.dataAccessLayer.entities.ride.RideOptionsResponse
import com.google.gson.annotations.SerializedName

/**
 * A ride as the server gives it: who, from where to where, its status and options. An offer
 * ([app.core.OfferEntity]) carries the same data plus the offer's own.
 */
open class BaseRideEntity(
    @SerializedName("ride_id") open val rideId: String? = null,
    @SerializedName("origin") open val origin: FormattedAddress? = null,
    @SerializedName("destination") open val destination: FormattedAddress? = null,
    @SerializedName("passenger_phone") open val passengerPhone: String? = null,
    @SerializedName("passenger_name") open val passengerName: String? = null,
    @SerializedName("status") open val snappRideStatusEnum: RideStatusEnum? = null,
    @SerializedName("service_type") open val serviceType: ServiceTypeEnum? = null,
    @SerializedName("options") open val snappDriverRideOptions: RideOptionsResponse? = null,
    @SerializedName("is_intercity") open val isIntercity: Boolean = false,
    @SerializedName("is_desired") open val isDesired: Boolean = false,
    @SerializedName("is_chat_enabled") open val isChatEnabled: Boolean = true,
    @SerializedName("price_calculation_type") open val priceCalculationType: RidePriceCalculationType? = null,
    @SerializedName("creation_time") open var creationTime: Long = 0,
    @SerializedName("car_box_details") open val carBoxDetails: CarBoxDetails? = null,
) {
    /**
     * Gives a data-class-style copy by hand: each default reads the current property through its
     * getter, so a subclass's override is used, and ride.copy(creationTime = 500L) keeps every
     * other field. The result is always a plain BaseRideEntity, even when called on a subclass, so
     * fields the subclass adds are not carried over. Nested objects such as origin are passed as
     * the same references, not copied.
     */
    fun copy(
        rideId: String? = this.rideId,
        origin: FormattedAddress? = this.origin,
        destination: FormattedAddress? = this.destination,
        passengerPhone: String? = this.passengerPhone,
        passengerName: String? = this.passengerName,
        snappRideStatusEnum: RideStatusEnum? = this.snappRideStatusEnum,
        serviceType: ServiceTypeEnum? = this.serviceType,
        snappDriverRideOptions: RideOptionsResponse? = this.snappDriverRideOptions,
        isIntercity: Boolean = this.isIntercity,
        isDesired: Boolean = this.isDesired,
        isChatEnabled: Boolean = this.isChatEnabled,
        priceCalculationType: RidePriceCalculationType? = this.priceCalculationType,
        creationTime: Long = this.creationTime,
        carBoxDetails: CarBoxDetails? = this.carBoxDetails,
    ): BaseRideEntity = BaseRideEntity(
        rideId, origin, destination, passengerPhone, passengerName, snappRideStatusEnum, serviceType,
        snappDriverRideOptions, isIntercity, isDesired, isChatEnabled, priceCalculationType, creationTime, carBoxDetails
    )

}
