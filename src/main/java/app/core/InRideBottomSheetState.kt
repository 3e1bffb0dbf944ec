/*
 * Immutable snapshot of what the in-ride bottom sheet shows: route addresses, fare and net income,
 * support, call and chat, chips, waiting text and delivery recipient details. Changes are made by
 * building a new instance, usually through the data class copy. Missed calls default to zero,
 * chips hidden, no waiting text and non-carbox.
 */
package app.core

import androidx.compose.runtime.Stable
import cab.snapp.driver.models.dataAccessLayer.entities.ride.FormattedAddress
import cab.snapp.driver.ride.units.inride.models.RideState

/**
 * With every field a val, Compose can compare instances through the generated equals and skip
 * redrawing when nothing changed.
 */
@Stable
data class InRideBottomSheetState(
    val origin: FormattedAddress?,
    val destination: FormattedAddress?,
    val secondDestination: FormattedAddress?,
    val showFareGroup: Boolean,
    val refreshLoadingAnimation: Boolean,
    val inRideFareTitle: String,
    val inRideFareDescription: String,
    val showInRideGrossPrice: Boolean,
    val isNetIncomeFail: Boolean,
    val inRideNetPriceValue: String,
    val rideState: RideState,
    val showSupportGroup: Boolean,
    val showSupportButtonLoading: Boolean,
    val supportStateAsOnGoing: Boolean,
    val showCallChatHolder: Boolean,
    val passengerName: String,
    val showCallButton: Boolean,
    val isChatEnabled: Boolean,
    val hasUnreadChatMessages: Boolean,
    val missedCallCount: Int = 0,
    val rideOptionEntity: RideOptionsEntity,
    val showChipGroup: Boolean = false,
    val waitingText: String? = null,
    val showTextInMainTrafficOrIsInPollutionTraffic: Boolean = false,
    val packageInfo: String?,
    val recipientName: String?,
    val recipientPhoneNumber: String?,
    val isCarboxServiceType: Boolean = false
)
