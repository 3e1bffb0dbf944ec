/*
 * Holds one immutable snapshot of the ride rating screen: loading flags, star value, positive and
 * negative reasons with their selections, tabs and texts. Changes are made with copy() on this
 * data class.
 */
package cab.snapp.driver.ride.rating.units.rating.ui

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts
import app.core.RatingReason
import cab.snapp.driver.ride.rating.models.entities.ReasonPageType
import cab.snapp.driver.ride.rating.units.rating.textResource.RideRatingTextResource

/**
 * Each default gives the starting state: nothing loading, rating 0f, first tab, empty lists. The
 * selected reason fields are Lists, so their type does not prevent duplicates.
 */
data class RatingUiState(
    val loading: Boolean = false,
    val successRatingToast: Boolean = false,
    val submitLoading: Boolean = false,
    val showPositiveList: Boolean = false,
    val positiveReasons: List<RatingReason> = emptyList(),
    val negativeReasons: List<RatingReason> = emptyList(),
    val rating: Float = 0f,
    val selectedTab: Int = 0,
    val rideId: String = "",
    val rateDescription: String = "",
    val selectedPositiveReasonsSet: List<Int> = emptyList(),
    val selectedNegativeReasonsSet: List<Int> = emptyList(),
    val tabList: List<ReasonPageType> = emptyList(),
    val rideRatingTextResource: RideRatingTextResource = RideRatingTextResource()
) : DehkhodaTexts
