/*
 * Acts as a single function object whose behaviour is fixed by caseIndex when it is built. Each
 * invoke casts its argument to the type its case expects. It then returns a copied UI state with
 * one or two fields changed, a wrapper around a ConfigStoreApi, the argument itself, or Unit. An
 * argument of the wrong type throws ClassCastException.
 */
package app.core

// Applies one of several state transforms, chosen by index.
class ScreenStateReducer2(private val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Indices 0 to 2 act on CreatePasskeyUiState, 3 to 9 on ConfigStoreApi, 10 ignores its
     * argument, and 11 to 28 act on DashboardUiState. Any other index, including a negative one,
     * falls to the else branch, which hides the menu modal just as case 23 does.
     */
    override fun invoke(p1: Any?) = when(caseIndex) {
        0 -> (p1 as CreatePasskeyUiState).copy(loading = true)
        1 -> (p1 as CreatePasskeyUiState).copy(processError = false)
        2 -> (p1 as CreatePasskeyUiState).copy(displaySuccessPage = true)
        3 -> CreditInfo(p1 as ConfigStoreApi)
        // Cases 4 through 7 return the argument unchanged once the cast succeeds.
        4 -> p1 as ConfigStoreApi
        5 -> p1 as ConfigStoreApi
        6 -> p1 as ConfigStoreApi
        7 -> p1 as ConfigStoreApi
        8 -> ActionWrapper(p1 as ConfigStoreApi)
        9 -> EventWrapper(p1 as ConfigStoreApi)
        // Returns Unit without reading p1, so any argument, null included, is accepted here.
        10 -> Unit
        11 -> (p1 as DashboardUiState).copy(showOptionModal = false)
        12 -> (p1 as DashboardUiState).copy(showMenuModal = true)
        13 -> (p1 as DashboardUiState).copy(showFooterGroup = true, isDashboardFullScreen = false)
        14 -> (p1 as DashboardUiState).copy(showFakeLocationDialog = false)
        15 -> (p1 as DashboardUiState).copy(showFakeLocationDialog = true)
        16 -> (p1 as DashboardUiState).copy(showOptionalLocationServiceOffDialog = false)
        17 -> (p1 as DashboardUiState).copy(showOfferDeprioritizeErrorDialog = false)
        18 -> (p1 as DashboardUiState).copy(showDriverInfo = true, showFooterGroup = true)
        19 -> (p1 as DashboardUiState).copy(shouldShowDriverImageTooltip = true)
        20 -> (p1 as DashboardUiState).copy(dataMessageChangeLogDialog = null)
        21 -> (p1 as DashboardUiState).copy(showFooterGroup = false, isDashboardFullScreen = true)
        22 -> (p1 as DashboardUiState).copy(showLocationServiceOffDialog = true)
        23 -> (p1 as DashboardUiState).copy(showMenuModal = false)
        24 -> (p1 as DashboardUiState).copy(showUnavailabilityConfirmationDialog = true)
        25 -> (p1 as DashboardUiState).copy(showUnavailabilityConfirmationDialog = false)
        26 -> (p1 as DashboardUiState).copy(showRatingAnimation = false)
        27 -> (p1 as DashboardUiState).copy(showInformationDialog = false)
        28 -> (p1 as DashboardUiState).copy(dataBannModal = null)
        else -> (p1 as DashboardUiState).copy(showMenuModal = false)
    }
}
