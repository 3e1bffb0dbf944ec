package cab.snapp.driver.models.dataAccessLayer.entities.ride

import app.core.GJ1

/** An address as the server writes it for a ride's origin or destination. */
data class FormattedAddress(
    @GJ1("formatted_address") val formattedAddress: String? = null,
)
