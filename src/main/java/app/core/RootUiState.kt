/*
 * Holds the whole root screen's display state as one immutable value, so every change means
 * building a new instance. Each helper method returns a copy with a few fields changed and leaves
 * the receiver as it was, so callers must keep the returned value. The connectivity bar text is
 * read from texts when the call is made, so texts should be set before showConnectivityIssue is
 * called.
 */
package app.core

import cab.snapp.driver.units.root.entity.dehkhoda.RootTexts

/**
 * By default only the loading indicator is visible: every dialog flag, the top bar, the retry
 * button and the timer start false, the plain strings start empty and the endpoint holds three
 * empty strings. hideOtherDialogsForConnectivity clears just the four permission dialogs, so the
 * force update, blocked or fake app dialogs stay as they were. hideGpsState hides the bar and
 * empties its text whatever it was showing. showVersionChanged turns a null message into an empty
 * string, so fakeAppDialogMessage is never null.
 */
data class RootUiState(
    // dialogs
    val googlePlayServicesDialogVisibility: Boolean = false,
    val forceUpdateDialogVisibility: Boolean = false,
    val fakeAppDialogVisibility: Boolean = false,
    val internetAccessDialogVisibility: Boolean = false,
    val internetAccessDifficultyDialogVisibility: Boolean = false,
    val locationPermissionDialogVisibility: Boolean = false,
    val backgroundLocationPermissionDialogVisibility: Boolean = false,
    val overlayPermissionDialogVisibility: Boolean = false,
    val restrictedAppsDialogVisibility: Boolean = false,
    val blockedDialogVisibility: Boolean = false,
    val userBlockSupportDialogVisibility: Boolean = false,
    val qeDialogVisibility: Boolean = false,
    val versionName: String = "",
    val fakeAppDialogMessage: String = "",
    val isVpnConnected: Boolean = false,
    val restrictedAppsDialogMessage: String = "",
    val blockedDialogMessage: String = "",
    val errorTitle: String = "",
    val errorDescription: String = "",
    val loadingVisibility: Boolean = true,
    val topStatusBarVisibility: Boolean = false,
    val topStatusBarText: String = "",
    val recreationLoadingVisibility: Boolean = false,
    val retryButtonVisibility: Boolean = false,
    val retryButtonIsEnabled: Boolean = false,
    val versionCodeTextVisibility: Boolean = false,
    val clickCount: Int = 0,
    val time: Int = 0,
    val timerVisibility: Boolean = false,
    val dynamicEndpointEntity: DynamicEndpointEntity = DynamicEndpointEntity("", "", ""),
    val isConnectivityIssueShown: Boolean = false,
    val isGpsIssueShown: Boolean = false,
    val canShowTopStatusBar: Boolean = false,
    val notificationPermissionDialogVisibility: Boolean = false,
    val webViewLocale: String = "",
    val texts: RootTexts = RootTexts()
) {
    /** The top bar tells the driver the connection is lost. */
    fun showConnectivityIssue() =
        copy(topStatusBarVisibility = true, topStatusBarText = texts.connectivityIssue, isConnectivityIssueShown = true)

    /** The top bar, when it tells of no connection, goes. */
    fun hideGpsState() = copy(topStatusBarVisibility = false, topStatusBarText = "", isConnectivityIssueShown = false)

    /** The permission prompts make way while the network is gone. */
    fun hideOtherDialogsForConnectivity() = copy(
        locationPermissionDialogVisibility = false,
        backgroundLocationPermissionDialogVisibility = false,
        overlayPermissionDialogVisibility = false,
        notificationPermissionDialogVisibility = false,
    )

    /** The location permission is missing. */
    fun showPermissionNeeded() = copy(locationPermissionDialogVisibility = true)

    /** The installed app is not the original one. */
    fun showVersionChanged(message: String?) = copy(fakeAppDialogVisibility = true, fakeAppDialogMessage = message.orEmpty())
}
