package app.core

/**
 * Function over a captured list: [caseIndex] selects which state is copied (or updated)
 * with [value].
 */
internal class StateCopyFunction(
    val value: List<Any?>,
    val caseIndex: Int,
) : (Any?) -> Any {
    /**
     * A caseIndex outside 0..10 falls through to the TopUpUiState branch. Each branch casts its
     * input, so a state of the wrong type throws ClassCastException.
     */
    override fun invoke(it: Any?): Any {
        // Case 10 keeps at most the first 3 items; a shorter list is kept whole and an empty one
        // stays empty.
        return when (caseIndex) {
            // ─── ChatPopUpUiState: messages = value ────────────────────
            0 -> (it as ChatPopUpUiState).copy(messages = value)

            // ─── DesiredDestinationMainUiState: favoritePlaceList = value ──
            1 -> (it as DesiredDestinationMainUiState).copy(favoritePlaceList = value)

            // ─── InRideUIState: showPriceReviewRequestConfirmDialog = false, fareReview = value ──
            2 -> (it as InRideUIState).copy(
                showPriceReviewRequestConfirmDialog = false,
                fareReview = value,
            )

            // ─── InRideUIState: showPriceReviewRequestConfirmDialog = true, fareReviewDetails = value ──
            3 -> (it as InRideUIState).copy(
                showPriceReviewRequestConfirmDialog = true,
                fareReviewDetails = value,
            )

            // ─── StepperState → setSteps(value) ──────────────
            4 -> {
                (it as StepperState).setSteps(value)
                // StepperState is changed in place by setSteps, so cases 4 and 5 return Unit
                // rather than a new state.
                Unit
            }

            // ─── StepperState → setSteps(value) ──────────────
            5 -> {
                (it as StepperState).setSteps(value)
                Unit
            }

            // ─── RatingReportUiState: comments = value ─────────────────
            6 -> (it as RatingReportUiState).copy(comments = value)

            // ─── RatingReportUiState: compliments = value ──
            7 -> (it as RatingReportUiState).copy(compliments = value)

            // ─── RideChatScreenState: predefinedMessage = value ────────
            8 -> (it as RideChatScreenState).copy(predefinedMessage = value)

            // ─── RideChatScreenState: messages = value ──
            9 -> (it as RideChatScreenState).copy(messages = value)

            // ─── SupportUiState: first 3 items of value, loading cleared ───
            10 -> (it as SupportUiState).copy(
                updateRideHistoryItemsData = value.take(3),
                isLoading = false,
            )

            // ─── TopUpUiState: ipgProviders = value ──
            else -> (it as TopUpUiState).copy(ipgProviders = value)
        }
    }
}
