/*
 * Reducers for the support screens' UI states, plus two Compose ConstraintLayout builders, packed
 * behind a single Function1 keyed by an integer. invoke picks a private method from the range that
 * reducerId falls in and casts the untyped argument to the type that method expects. Each reducer
 * then branches on reducerId again to choose which fields its copy changes. The caller must pass
 * an id together with a value of the matching type, because nothing but the cast checks this
 * pairing.
 */
package app.core

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintSetScope

/**
 * State updates and layout constraints used by the support screens;
 * [reducerId] selects which one [invoke] applies to its argument.
 */
class ScreenStateReducer(
    private val reducerId: Int,
) : Function1<Any?, Any?> {
    /**
     * A mismatched argument fails the `as` cast with ClassCastException; every id outside 0 to 25,
     * including 26 and above or a negative id, lands in the else branch. For example,
     * ScreenStateReducer(3) applied to a SupportUiState returns a copy with
     * onSetNewBadgeVisibility = true.
     */
    override fun invoke(value: Any?): Any? =
        when (reducerId) {
            0, 1, 2, 3, 4 -> reduceSupportState(value as SupportUiState)
            5 -> newConfigStoreClient(value as ConfigStoreApi)
            6, 7, 8, 9 -> applyToConfigStore(value as ConfigStoreApi)
            10, 11, 12, 13 -> reduceRideDetailsState(value as SupportRideDetailsUiState)
            14, 15 -> reduceRideHistoryState(value as SupportRideHistoryUiState)
            16, 17 -> reduceRideHistoryListState(value as SupportRideHistoryListUiState)
            // Ids 18 and 19 modify the given scope in place and return Unit, so invoke returns
            // Unit for them rather than a new value.
            18 -> createRideDetailsConstraints(value as ConstraintSetScope)
            19 -> constrainToParentTopStart(value as ConstrainScope)
            20, 21, 22, 23, 24, 25 -> reduceSearchCategoryState(value as SupportSearchCategoryUiState)
            else -> reduceSubcategoryDetailState(value as SupportSubcategoryDetailUiState)
        }

    /**
     * Only ids 0 to 4 reach this method, so the else branch is id 4, which hides the new badge.
     * Every other field is kept by copy.
     */
    private fun reduceSupportState(state: SupportUiState): SupportUiState {
        return when (reducerId) {
            0 -> state.copy(updateOpenTicketsValue = true)
            1 -> state.copy(updateClosedTicketsValue = true)
            2 -> state.copy(updateClosedTicketsValue = false)
            3 -> state.copy(onSetNewBadgeVisibility = true)
            else -> state.copy(onSetNewBadgeVisibility = false)
        }
    }

    /**
     * Id 5 returns a new client built from the API object rather than a changed copy of the
     * argument.
     */
    private fun newConfigStoreClient(it: ConfigStoreApi): ConfigStoreClient {
        return ConfigStoreClient.newInstance(it)
    }

    /**
     * Ids 6 to 9 all take this path without checking reducerId, so any of the four gives the same
     * result.
     */
    private fun applyToConfigStore(configStores: ConfigStoreApi): Any? {
        return SharedOutlines.checkParameterAndApply(configStores, "it", configStores)
    }

    /**
     * Only ids 10 to 13 arrive here. The else branch is id 13, which shows the error and stops the
     * subcategory fetch in a single copy.
     */
    private fun reduceRideDetailsState(supportRideDetailsUiState: SupportRideDetailsUiState): SupportRideDetailsUiState {
        return when (reducerId) {
            10 -> supportRideDetailsUiState.copy(fetchRideSubcategories = true)
            11 -> supportRideDetailsUiState.copy(fetchRideSubcategories = false)
            12 -> supportRideDetailsUiState.copy(showErrorMessage = true)
            else -> supportRideDetailsUiState.copy(showErrorMessage = true, fetchRideSubcategories = false)
        }
    }

    /**
     * Id 14 clears the error. Id 15 resets paging to its starting point: an empty list, page 0,
     * not loading, and end not reached.
     */
    private fun reduceRideHistoryState(supportTicketsState: SupportRideHistoryUiState): SupportRideHistoryUiState {
        return when (reducerId) {
            14 -> supportTicketsState.copy(error = null)
            else -> supportTicketsState.copy(rideHistoryList = emptyList(), endReachedList = false, loading = false, page = 0)
        }
    }

    /**
     * This mirrors the ride-history reducer for the list state: 16 clears the error, and 17 resets
     * list, page, loading and end flag.
     */
    private fun reduceRideHistoryListState(state: SupportRideHistoryListUiState): SupportRideHistoryListUiState {
        return when (reducerId) {
            16 -> state.copy(error = null)
            else -> state.copy(rideHistoryList = emptyList(), endReachedList = false, loading = false, page = 0)
        }
    }

    /**
     * Compose matches each ref to a composable through the string passed to createRefFor, which
     * must equal that composable's layoutId. Every element apart from the time element and the
     * second divider is placed relative to an earlier one, so the whole block is positioned from
     * the time element.
     */
    private fun createRideDetailsConstraints(supportRideHistoryScene: ConstraintSetScope) {
        val supportRideDetailsTimeScope = supportRideHistoryScene.createRefFor(SUPPORT_RIDE_DETAILS_TIME_ID)
        val supportRideDetailsDateScope = supportRideHistoryScene.createRefFor(SUPPORT_RIDE_DETAILS_DATE_ID)
        val supportRideCodeScope = supportRideHistoryScene.createRefFor(SUPPORT_RIDE_CODE_ID)
        val supportRideDetailsScope = supportRideHistoryScene.createRefFor(SUPPORT_RIDE_DETAILS_ID)
        val supportRideDetailsDividerOneScope =
            supportRideHistoryScene.createRefFor(SUPPORT_RIDE_DETAILS_DIVIDER_ONE_ID)
        val supportRideDetailsCostLabelScope = supportRideHistoryScene.createRefFor(SUPPORT_RIDE_DETAILS_COST_LABEL)
        val supportRideDetailsCostScope = supportRideHistoryScene.createRefFor(SUPPORT_RIDE_COST_ID)
        val supportRideWasCanceledScope = supportRideHistoryScene.createRefFor(SUPPORT_RIDE_WAS_CANCELLED_LABEL)
        val supportFalsePositiveBadge = supportRideHistoryScene.createRefFor(SUPPORT_FALSE_POSITIVE_BADGE)
        val supportRideDetailsDividerTwoScope =
            supportRideHistoryScene.createRefFor(SUPPORT_RIDE_DETAILS_DIVIDER_TWO_ID)

        // Time is the only element pinned to the parent's top-start, so it anchors the whole
        // chain.
        supportRideHistoryScene.constrain(supportRideDetailsTimeScope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
        supportRideHistoryScene.constrain(supportRideDetailsDateScope) {
            // The date sits on the same row as the time, 11dp to its right, with the two tops
            // aligned.
            start.linkTo(supportRideDetailsTimeScope.end, margin = 11.dp)
            top.linkTo(supportRideDetailsTimeScope.top)
        }
        supportRideHistoryScene.constrain(supportRideCodeScope) {
            // The code row starts 2.5dp below the time and lines up with the time's start edge.
            top.linkTo(supportRideDetailsTimeScope.bottom, margin = 2.5.dp)
            start.linkTo(supportRideDetailsTimeScope.start)
        }
        supportRideHistoryScene.constrain(supportRideDetailsScope) {
            // The details element follows the code on the same line, 2dp after the code's end.
            start.linkTo(supportRideCodeScope.end, margin = 2.dp)
            top.linkTo(supportRideCodeScope.top)
        }
        supportRideHistoryScene.constrain(supportRideDetailsDividerOneScope) {
            // The first divider starts 8dp under the code and aligns with the code's start.
            top.linkTo(supportRideCodeScope.bottom, margin = 8.dp)
            start.linkTo(supportRideCodeScope.start)
        }
        supportRideHistoryScene.constrain(supportRideDetailsCostLabelScope) {
            top.linkTo(supportRideDetailsDividerOneScope.bottom, margin = 0.5.dp)
            start.linkTo(supportRideDetailsDividerOneScope.start)
        }
        supportRideHistoryScene.constrain(supportRideDetailsCostScope) {
            top.linkTo(supportRideDetailsCostLabelScope.bottom, margin = 4.dp)
            start.linkTo(supportRideDetailsCostLabelScope.start)
        }
        supportRideHistoryScene.constrain(supportRideWasCanceledScope) {
            // The cancelled label is tied to the cost label's bottom with no margin, and the cost
            // is 4dp below that bottom, so both begin near the same height. The cancelled label
            // sits 12dp after the cost label's end.
            top.linkTo(supportRideDetailsCostLabelScope.bottom)
            start.linkTo(supportRideDetailsCostLabelScope.end, margin = 12.dp)
        }
        supportRideHistoryScene.constrain(supportFalsePositiveBadge) {
            // The badge shares its top with the cancelled label and sits 11dp past the label's
            // end.
            top.linkTo(supportRideWasCanceledScope.top)
            start.linkTo(supportRideWasCanceledScope.end, margin = 11.dp)
        }
        supportRideHistoryScene.constrain(supportRideDetailsDividerTwoScope) {
            top.linkTo(supportRideWasCanceledScope.bottom, margin = 12.dp)
            // Linking both start and end to the parent stretches this constraint across the full
            // width, placing the second divider 12dp below the cancelled label.
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }

    private fun constrainToParentTopStart(supportRideScroll: ConstrainScope) {
        // Id 19 pins the given element to the parent's top-start corner.
        supportRideScroll.apply {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
    }

    /**
     * Ids 20 to 25 arrive here. For example, 21 clears the empty flag while loading, 24 shows the
     * error with an empty result, and the else branch (25) marks the result empty without changing
     * the error flag.
     */
    private fun reduceSearchCategoryState(supportSearchCategoryUiState: SupportSearchCategoryUiState): SupportSearchCategoryUiState {
        return when (reducerId) {
            20 -> supportSearchCategoryUiState.copy(fetchEmptyList = false, showLoading = false)
            21 -> supportSearchCategoryUiState.copy(fetchEmptyList = false, showLoading = true)
            22 -> supportSearchCategoryUiState.copy(showErrorMessage = false)
            23 -> supportSearchCategoryUiState.copy(searchResultFetched = listOf(), fetchEmptyList = false, showLoading = false)
            24 -> supportSearchCategoryUiState.copy(showErrorMessage = true, fetchEmptyList = true, showLoading = false)
            else -> supportSearchCategoryUiState.copy(fetchEmptyList = true, showLoading = false)
        }
    }

    private fun reduceSubcategoryDetailState(supportSubcategoryDetailState: SupportSubcategoryDetailUiState): SupportSubcategoryDetailUiState {
        // Reached by id 26 and by every id that invoke does not map elsewhere. So the else branch
        // sets feedbackUndefined for 29 and also for ids such as 30 or -1.
        return when (reducerId) {
            26 -> supportSubcategoryDetailState.copy(showError = "")
            27 -> supportSubcategoryDetailState.copy(subcategoryContentFetched = null)
            28 -> supportSubcategoryDetailState.copy(feedbackUseful = true)
            else -> supportSubcategoryDetailState.copy(feedbackUndefined = true)
        }
    }

    /**
     * Each constraint ref id is its own constant name as a string, and it must match the layoutId
     * given to the composable it positions.
     */
    private companion object {
        private const val SUPPORT_RIDE_DETAILS_TIME_ID = "SUPPORT_RIDE_DETAILS_TIME_ID"
        private const val SUPPORT_RIDE_DETAILS_DATE_ID = "SUPPORT_RIDE_DETAILS_DATE_ID"
        private const val SUPPORT_RIDE_CODE_ID = "SUPPORT_RIDE_CODE_ID"
        private const val SUPPORT_RIDE_DETAILS_ID = "SUPPORT_RIDE_DETAILS_ID"
        private const val SUPPORT_RIDE_DETAILS_DIVIDER_ONE_ID = "SUPPORT_RIDE_DETAILS_DIVIDER_ONE_ID"
        private const val SUPPORT_RIDE_DETAILS_COST_LABEL = "SUPPORT_RIDE_DETAILS_COST_LABEL"
        private const val SUPPORT_RIDE_COST_ID = "SUPPORT_RIDE_COST_ID"
        private const val SUPPORT_RIDE_WAS_CANCELLED_LABEL = "SUPPORT_RIDE_WAS_CANCELLED_LABEL"
        private const val SUPPORT_RIDE_DETAILS_DIVIDER_TWO_ID = "SUPPORT_RIDE_DETAILS_DIVIDER_TWO_ID"
        private const val SUPPORT_FALSE_POSITIVE_BADGE = "SUPPORT_FALSE_POSITIVE_BADGE"
    }
}
