/*
 * Lists ride status codes, each constant tagged with its number so Gson reads a JSON code straight
 * into the enum.
 */
package cab.snapp.driver.models.dataAccessLayer.entities

import com.google.gson.annotations.SerializedName

enum class RideStatusEnum(var value: Int) {
    @SerializedName("1")
    STARTED(1),

    @SerializedName("2")
    ACCEPTED(2),

    @SerializedName("3")
    ARRIVED(3),

    @SerializedName("4")
    BOARDED(4),

    @SerializedName("5")
    FINISHED(5),

    @SerializedName("6")
    CANCELLED_BY_PASSENGER(6),

    @SerializedName("7")
    CANCELLED_BY_DRIVER(7),

    @SerializedName("8")
    CANCELLED_BY_BACKOFFICE(8),

    /**
     * Codes 9 through 15 have no constant; the two destination arrivals use 16 and 17.
     */
    @SerializedName("16")
    ARRIVED_TO_FIRST_DESTINATION(16),

    @SerializedName("17")
    ARRIVED_TO_SECOND_DESTINATION(17),
}
