/*
 * Maps an old UI state to a new one, using the case number fixed at construction. Cases 1 to 21
 * return a copy of a VerificationUiState with some fields changed. Cases 23 to 28 and the else
 * branch return a copy of an OfferUiState. Case 0 builds a ConfigStoreRepository from a
 * ConfigStoreApi, and case 22 returns Unit.
 */
package app.core

import androidx.compose.ui.graphics.GraphicsLayerScope

// Bundles several state-update functions; caseValue selects the one that invoke runs.
class UiStateReducer2(val caseValue: Int) : UiReducer {
    /**
     * Each branch casts oldState to the type its case expects and throws ClassCastException if the
     * type differs, so callers must pair caseValue with the matching state type.
     */
    override fun invoke(oldState: Any): Any {
        return when(caseValue) {
            0 -> ConfigStoreRepository.newInstance(oldState as ConfigStoreApi)
            1 -> (oldState as VerificationUiState).copy(isSuccess = true, isResendEnabled = true)
            2 -> (oldState as VerificationUiState).copy(isSuccess = false, isVerified = false, message = null)
            3 -> (oldState as VerificationUiState).copy(isCodeComplete = false)
            4 -> (oldState as VerificationUiState).copy(isLoading = true)
            5 -> (oldState as VerificationUiState).copy(isLoading = false, isError = false)
            6 -> (oldState as VerificationUiState).copy(isRetryAllowed = false, errorType = null)
            7 -> (oldState as VerificationUiState).copy(isSuccess = false, isResendEnabled = false)
            8 -> (oldState as VerificationUiState).copy(isCodeComplete = false)
            // Case 9 turns off loading, success and verified, clears code to "" and message to
            // null, and re-enables resend, all in one copy.
            9 -> (oldState as VerificationUiState).copy(isLoading = false, isSuccess = false, isVerified = false, code = "", message = null, isResendEnabled = true)
            10 -> (oldState as VerificationUiState).copy(isRetryAllowed = false, errorType = null, resendDelay = null)
            11 -> (oldState as VerificationUiState).copy(isVerified = false, message = null, isResendEnabled = false)
            // Case 12 puts the flow back to Idle with loading on and code, phone number and
            // message cleared.
            12 -> (oldState as VerificationUiState).copy(isLoading = true, isVerified = false, code = "", phoneNumber = null, message = null, state = VerificationUiState.VerificationState.Idle)
            13 -> (oldState as VerificationUiState).copy(isCodeComplete = true)
            14 -> (oldState as VerificationUiState).copy(isCodeComplete = true)
            15 -> (oldState as VerificationUiState).copy(isLoading = true, isVerified = false, phoneNumber = null, message = null, state = VerificationUiState.VerificationState.Idle)
            16 -> (oldState as VerificationUiState).copy(isLoading = false, isResendEnabled = true)
            17 -> (oldState as VerificationUiState).copy(isLoading = true, isError = true, isResendEnabled = false)
            18 -> (oldState as VerificationUiState).copy(isLoading = true, isVerified = false, phoneNumber = null, message = null, state = VerificationUiState.VerificationState.Idle)
            19 -> (oldState as VerificationUiState).copy(isResendEnabled = true)
            20 -> (oldState as VerificationUiState).copy(message = null)
            21 -> (oldState as VerificationUiState).copy(isVerified = true, isResendEnabled = false)
            // Only the cast runs here, and the result is Unit rather than a new state.
            22 -> { oldState as GraphicsLayerScope; Unit }
            // Inverts show2ndDestination, so true becomes false and false becomes true, while
            // hiding the main destination.
            23 -> (oldState as OfferUiState).copy(showDestination = false, show2ndDestination = !(oldState as OfferUiState).show2ndDestination)
            // Steps the pager back one page, so an indexOfPagerState of 3 becomes 2, and marks the
            // state as previewing.
            24 -> (oldState as OfferUiState).copy(indexOfPagerState = (oldState as OfferUiState).indexOfPagerState - 1, isPreviewing = true)
            25 -> (oldState as OfferUiState).copy(isCameraLocked = false, isBottomSheetExpanded = false, isPickupStarted = false)
            26 -> (oldState as OfferUiState).copy(showCountDownProgressBar = false)
            27 -> (oldState as OfferUiState).copy(loadingAcceptRideButton = false,errorText = null)
            // Case 28 inverts showAllCoordinates and hides both destinations. Any caseValue not
            // matched above, including negatives, reaches the else branch, which sets
            // availabilitySwitchLoading.
            28 -> (oldState as OfferUiState).copy(showDestination = false,showAllCoordinates = !(oldState as OfferUiState).showAllCoordinates,show2ndDestination = false)
            else -> (oldState as OfferUiState).copy(availabilitySwitchLoading = true)
        }
    }
}
