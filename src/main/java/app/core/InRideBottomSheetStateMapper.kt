/*
 * Copies the part of the in-ride screen's state that the bottom sheet reads into an
 * InRideBottomSheetState, so the sheet sees only its slice. Most fields pass through unchanged;
 * only the ride options are derived.
 */
package app.core

/** The in-ride sheet's part of the in-ride screen's state. */
object InRideBottomSheetStateMapper {
    /**
     * hasWaiting is true whenever the waiting text is non-null, even if it is empty. Each zone
     * flag is true when either the origin or the destination is in that zone, and a null address
     * counts as outside. For example, an origin in traffic control with a null destination gives
     * isInTrafficZone true. The second destination is not checked for zones.
     */
    fun getBottomSheetState(uiState: InRideUIState): InRideBottomSheetState = InRideBottomSheetState(
        origin = uiState.origin,
        destination = uiState.destination,
        secondDestination = uiState.secondDestination,
        showFareGroup = uiState.showFareGroup,
        refreshLoadingAnimation = uiState.refreshLoadingAnimation,
        inRideFareTitle = uiState.inRideFareTitle,
        inRideFareDescription = uiState.inRideFareDescription,
        showInRideGrossPrice = uiState.showInRideGrossPrice,
        isNetIncomeFail = uiState.isNetIncomeFail,
        inRideNetPriceValue = uiState.inRideNetPriceValue,
        rideState = uiState.rideState,
        showSupportGroup = uiState.showSupportGroup,
        showSupportButtonLoading = uiState.showSupportButtonLoading,
        supportStateAsOnGoing = uiState.supportStateAsOnGoing,
        showCallChatHolder = uiState.showCallChatHolder,
        passengerName = uiState.passengerName,
        showCallButton = uiState.showCallButton,
        isChatEnabled = uiState.isChatEnabled,
        hasUnreadChatMessages = uiState.hasUnreadChatMessages,
        missedCallCount = uiState.missedCallCount,
        rideOptionEntity = RideOptionsEntity(
            hasWaiting = uiState.waiting != null,
            isRoundTrip = uiState.isRoundTrip,
            isInTrafficZone = uiState.origin?.isInTrafficControl == true || uiState.destination?.isInTrafficControl == true,
            isInPollutionControlZone = uiState.origin?.isInPollutionControl == true || uiState.destination?.isInPollutionControl == true,
        ),
        showChipGroup = uiState.showChipGroup,
        waitingText = uiState.waiting,
        packageInfo = uiState.packageInfo,
        recipientName = uiState.recipientName,
        recipientPhoneNumber = uiState.recipientPhoneNumber,
        isCarboxServiceType = uiState.isCarboxServiceType,
    )
}
