package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.models.dataAccessLayer.entities.SupportCategory
import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory
import cab.snapp.driver.support.units.support.textResource.SupportTextResource

/**
 * Data class representing the state of the support module UI.
 *
 * This class holds the UI state for the support interface including:
 * - Search availability
 * - Ride history data and loading state
 * - Support categories and FAQs
 * - Active tickets count
 * - Banner data
 * - Error and loading states
 * - Text resources
 */
data class SupportUiState(

    // List of ride history items to display
    val updateRideHistoryItemsData: List<RideHistoryInfo>? = null,

    // List of support categories
    val categories: List<SupportCategory>? = emptyList(),

    // List of frequently asked questions
    val faqs: List<SupportSubcategory>? = emptyList(),

    val updateClosedTicketsValue: Boolean = false,

    // Whether search functionality is available
    val onSetSearchAvailability: Boolean = false,

    // Whether the new badge should be shown
    val onSetNewBadgeVisibility: Boolean = false,

    // Banner data
    val updateBannerData: Banner? = null,

    // Shimmer loading state for ride history items
    val rideHistoryShimmer: Boolean = false,

    // Current active tickets count
    val onFetchActiveTicketsCount: Int = 0,

    // Whether to show error message to user
    val showErrorMessage: Boolean = false,

    // Button loading state
    val buttonLoading: Boolean = false,

    // Whether the screen waits for an answer
    val isBusy: Boolean = false,

    // What the support item says about the driver's tickets
    val supportItemState: SupportItemState = SupportItemState.NO_TICKET,

    // Whether an answered ticket is still unread
    val hasUnseenTickets: Boolean = false,

    // Text resources
    val supportTextResource: SupportTextResource = SupportTextResource()
)
