package app.core

import android.content.pm.PackageManager

/** Tells whether the device holds an app the driver must not run. */
interface RestrictedAppsHolder {
    fun checkRestrictedApps(
        packageManager: PackageManager,
        restrictedApps: List<RideRecord>,
        restrictedAppLayouts: List<RestrictedAppLayout>,
    ): Boolean
}
