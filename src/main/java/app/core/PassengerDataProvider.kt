/*
 * Builds a fresh PassengerData from the repository's current ride on every provide call. A missing
 * ride or any missing field becomes an empty string, so no field is null.
 */
package app.core

/** The current ride's passenger, read from the ride repository on each call. */
class PassengerDataProvider(private val rideRepository: RideRepository) : DataProvider<PassengerData> {
    override fun provide(): PassengerData {
        // The ride is read once, so every field comes from the same ride object.
        val ride = rideRepository.ride
        return PassengerData(
            rideId = ride?.rideId.orEmpty(),
            passengerName = ride?.passengerName.orEmpty(),
            passengerPhoneNumber = ride?.passengerPhone.orEmpty(),
            originAddress = ride?.origin?.formattedAddress.orEmpty(),
            firstDestinationAddress = ride?.destination?.formattedAddress.orEmpty(),
            secondDestinationAddress = ride?.snappDriverRideOptions?.extraDestination?.formattedAddress.orEmpty(),
        )
    }
}
