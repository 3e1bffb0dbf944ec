/*
 * Runs a chain of startup gates on a RootPresenter and stops at the first one that fails:
 * restricted apps, user authorization, foreground location, then background location on Android 10
 * and later. Only when all of them pass does it set up the map and route to the dashboard. Routing
 * and its logging run on the main dispatcher.
 */
package app.core

import android.Manifest
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RootPresenter.handleRestrictedApps() {
    if (checkRestrictedApps()) {
        return
    }

    if (!accountManager.isUserAuthorized()) {
        withContext(Dispatchers.Main) {
            logError("!!accountManager.isUserAuthorized Route to LoggedOut")
            router.routToLoggedOut()
        }
        return
    }

    if (!hasLocationPermissions()) {
        showLocationPermissionDialog()
        return
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val hasBackgroundLocation = hasPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val isDriverAlwaysOnLocationEnabled = dataProvider.isDriverAlwaysOnLocationEnabled()
        // Background location is demanded only when the always-on location setting is on.
        if (!hasBackgroundLocation && isDriverAlwaysOnLocationEnabled) {
            showBackgroundLocationPermissionDialog()
            return
        }
        if (hasPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION) && isDriverAlwaysOnLocationEnabled) {
            triggerAnalyticsEvent("AlwaysOnLocationEnabled")
        }
    }

    setupMap()

    withContext(Dispatchers.Main) {
        logError("accountManager.isUserAuthorized Route to Dashboard")
        router.routeToDashboard()
    }
}
