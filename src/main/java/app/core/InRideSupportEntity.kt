package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.ride.farereview.FareReviewResponse

/**
 * Support-related data of the current ride.
 */
data class InRideSupportEntity(
    var callCenterNumber: String? = null,
    var hasOnGoingTicket: Boolean = false,
    var fareReviewResponse: FareReviewResponse? = null,
)
