/*
 * Maps an integer id to one state transformation: invoke casts its argument to the type that
 * branch expects and returns an updated copy, a new object, or Unit for side-effect branches. Most
 * branches copy an immutable UI state with a few flags changed, so callers must pass a value
 * matching the id or the cast throws ClassCastException.
 */
package app.core

import android.graphics.Color
import android.webkit.WebView

import cab.snapp.driver.models.dataAccessLayer.entities.status.StatusEntity

/** State-update lambdas sharing one class; [id] selects which update runs. */
class UiStateUpdate(val id: Int) : (Any?) -> Any? {

    /**
     * Ids not listed here, such as 1 to 5 or anything above 28, reach the else branch and are
     * treated as a SupportUiState.
     */
    override fun invoke(value: Any?): Any? = when (id) {
        0 -> with(value as RootUiState) {
            copy(hasLockPermission = false)
        }

        // Clears the other dialog and activity flags while raising the off-duty dialog, so only
        // that dialog remains requested.
        6 -> with(value as RootUiState) {
            copy(
                showOvertimeDialog = false,
                showActivity = false,
                shouldShowUnSuccessfulZoneDialog = false,
                shouldShowOffDutyDialog = true
            )
        }

        7 -> {
            val config = value as ConfigStoreApi
            ParameterChecks.checkParameter(config, "it", config)
        }

        8 -> with(value as ToggleUiState) {
            copy(isLoading = true)
        }

        9 -> with(value as ToggleUiState) {
            copy(isLoading = false)
        }

        10 -> with(value as SignupUiState) {
            copy(showErrorOfGettingSignUpConfig = false, showSubmitErrorMessage = null)
        }

        11 -> with(value as SignupUiState) {
            copy(showSignupIntroButtonLoading = true)
        }

        12 -> with(value as SignupUiState) {
            copy(showSignupIntroButtonLoading = false)
        }

        // Accepts the inputs without acting on them.
        13 -> {
            value as Array<BaseInputState>
            Unit
        }

        // Returns a new StatusEntity built from the config rather than a modified copy of the
        // input.
        14 -> StatusEntity(value as ConfigStoreApi)

        15 -> with(value as SupportActiveTicketUiState) {
            copy(loading = false, showErrorMessage = null)
        }

        16 -> {
            val webView = value as WebView
            webView.settings.defaultTextEncodingName = "UTF-8"
            // Mutates the WebView in place and returns Unit, since there is no state object to
            // copy.
            webView.setBackgroundColor(Color.TRANSPARENT)
            Unit
        }

        17 -> with(value as SupportCloseTicketUiState) {
            copy(showError = "")
        }

        18 -> {
            val config = value as ConfigStoreApi
            ParameterChecks.checkParameter(config, "it", config)
        }

        19 -> with(value as SupportUiState) {
            copy(showErrorMessage = true)
        }

        20 -> with(value as SupportUiState) {
            copy(buttonLoading = true)
        }

        21 -> with(value as SupportUiState) {
            copy(buttonLoading = false)
        }

        22 -> with(value as SupportUiState) {
            copy(rideHistoryShimmer = true)
        }

        // Ids 23 and 24 apply the same update: they end the ride-history shimmer and drop any
        // pending item data.
        23 -> with(value as SupportUiState) {
            copy(rideHistoryShimmer = false, updateRideHistoryItemsData = null)
        }

        24 -> with(value as SupportUiState) {
            copy(rideHistoryShimmer = false, updateRideHistoryItemsData = null)
        }

        25 -> with(value as SupportUiState) {
            copy(onSetNewBadgeVisibility = true)
        }

        26 -> with(value as SupportUiState) {
            copy(onSetNewBadgeVisibility = false)
        }

        // Gives the same result as id 19 and the else branch: the error message is shown.
        27 -> with(value as SupportUiState) {
            copy(showErrorMessage = true)
        }

        28 -> with(value as SupportUiState) {
            copy(showErrorMessage = false)
        }

        else -> with(value as SupportUiState) {
            copy(showErrorMessage = true)
        }
    }
}
