/*
 * Applies one boolean to one of many UI-state types as a reusable function object of type (Any?)
 * -> Any?, with the numeric id choosing the case. invoke casts the receiver to the type that id
 * expects and returns the result of copy. For ids 6 and 20 it instead returns the result of
 * setting a view's background colour. Callers must pair each id with the matching receiver type,
 * because a mismatch throws ClassCastException at the cast.
 */
package app.core

/* Shared one-argument updater: copies a UI state (or colours a view) with a single
   boolean taken from flagValue0; id selects which state and field. */
public class UiStateUpdater2(
    @JvmField public val flagValue0: Boolean,
    @JvmField public val id: Int,
) : (Any?) -> Any? {

    /**
     * Ids 0 to 25 each have a branch, and any other id falls to else. For example,
     * UiStateUpdater2(true, 7) applied to a LoggedOutUiState returns a copy with isLoggedIn true.
     */
    override fun invoke(receiver: Any?): Any? = when (id) {
        0 -> {
          // The cast is non-nullable, so a null receiver throws here instead of yielding null.
          val s = receiver as InRideUIState
            s.copy(
                flagB45 = flagValue0,
            )
        }
        1 -> {
          val s = receiver as InRideUIState
            s.copy(
                flagKeepTheVolume = flagValue0,
            )
        }
        2 -> {
          val s = receiver as InRideUIState
            s.copy(
                isWithdrawalApprovalEnabled = flagValue0,
            )
        }
        // Copies two levels deep so only options inside optionChangedData changes: the option
        // becomes selected and not cancelled, and rideOptionFlag takes flagValue0.
        3 -> {
          val s = receiver as InRideUIState
            val inner0 = s.optionChangedData.options
            s.copy(
                optionChangedData = s.optionChangedData.copy(
                    options = inner0.copy(
                        isSelected = true,
                        isCancelled = false,
                        rideOptionFlag = flagValue0,
                    ),
                ),
            )
        }
        // Mirror of id 3: the option becomes cancelled and not selected, and rideOptionFlag still
        // takes flagValue0.
        4 -> {
          val s = receiver as InRideUIState
            val inner0 = s.optionChangedData.options
            s.copy(
                optionChangedData = s.optionChangedData.copy(
                    options = inner0.copy(
                        isSelected = false,
                        isCancelled = true,
                        rideOptionFlag = flagValue0,
                    ),
                ),
            )
        }
        5 -> {
          val s = receiver as InRideOfferUiState
            s.copy(
                showInCallOutgoingScreen = flagValue0,
            )
        }
        // Copies no state: flagValue0 picks the colour through
        // CameraBackground.getCameraBackgroundColor, and the when yields whatever
        // setBackgroundColor returns.
        6 -> {
          val s = receiver as BodyViewRecomposer
            s.setBackgroundColor(CameraBackground.getCameraBackgroundColor(flagValue0))
        }
        7 -> {
          val s = receiver as LoggedOutUiState
            s.copy(
                isLoggedIn = flagValue0,
            )
        }
        8 -> {
          val s = receiver as MapLiteUiState
            s.copy(
                keepTheVolume = flagValue0,
            )
        }
        9 -> {
          val s = receiver as MessagesUiState
            s.copy(
                hasChatEnded = flagValue0,
            )
        }
        10 -> {
          val s = receiver as NextRideUiState
            s.copy(
                flagB52a = flagValue0,
            )
        }
        // Besides the flag, this case always clears isLoading.
        11 -> {
          val s = receiver as NextRideUiState
            s.copy(
                isLoading = false,
                flagKeepTheVolume = flagValue0,
            )
        }
        12 -> {
          val s = receiver as NextRideUiState
            s.copy(
                isPacketFlowState = flagValue0,
            )
        }
        13 -> {
          val s = receiver as OfferUiState
            s.copy(
                showUpIcon = flagValue0,
            )
        }
        14 -> {
          val s = receiver as OfferUiState
            s.copy(
                isRidePaused = flagValue0,
            )
        }
        15 -> {
          val s = receiver as PostRideUiState
            s.copy(
                showRateSheet = flagValue0,
            )
        }
        16 -> {
          val s = receiver as RideDetailsUiState
            s.copy(
                calculating = flagValue0,
            )
        }
        17 -> {
          val s = receiver as RideHistoryUiState
            s.copy(
                showTransactionDetails = flagValue0,
            )
        }
        // isLoaded is set to true even when flagValue0 is false. In that case the root state is
        // marked loaded with isRechargeAvailable false.
        18 -> {
          val s = receiver as RootUiState
            s.copy(
                isLoaded = true,
                isRechargeAvailable = flagValue0,
            )
        }
        19 -> {
          val s = receiver as SettingUiState
            s.copy(
                showUpIcon = flagValue0,
            )
        }
        // Same body as id 6.
        20 -> {
          val s = receiver as BodyViewRecomposer
            s.setBackgroundColor(CameraBackground.getCameraBackgroundColor(flagValue0))
        }
        21 -> {
          val s = receiver as SupportRideDetailsUiState
            s.copy(
                showPriceBreakdown = flagValue0,
            )
        }
        22 -> {
          val s = receiver as SupportRideDetailsUiState
            s.copy(
                showUpIcon = flagValue0,
            )
        }
        23 -> {
          val s = receiver as SupportRideHistoryUiState
            s.copy(
                showTransactionDetails = flagValue0,
            )
        }
        24 -> {
          val s = receiver as SupportRideHistoryListUiState
            s.copy(
                showTransactionDetails = flagValue0,
            )
        }
        25 -> {
          val s = receiver as SupportTransactionListUiState
            s.copy(
                showTransactionDetails = flagValue0,
            )
        }
        else -> {
          // Reached by every id above 25 or below 0, so a wrong id fails here unless the receiver
          // happens to be a TopUpUiState.
          val s = receiver as TopUpUiState
            s.copy(
                showTransactionDetails = flagValue0,
            )
        }
    }
}
