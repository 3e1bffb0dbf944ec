package app.core

import android.content.pm.PackageManager

/**
 * An app is restricted when its package is installed; an app named in the layouts list is
 * restricted when it is installed and holds one of the listed layouts.
 */
class DefaultRestrictedAppsHolder : RestrictedAppsHolder {
    override fun checkRestrictedApps(
        packageManager: PackageManager,
        restrictedApps: List<RideRecord>,
        restrictedAppLayouts: List<RestrictedAppLayout>,
    ): Boolean = restrictedApps.any { app -> app.packageName?.let { isInstalled(packageManager, it) } == true } ||
        restrictedAppLayouts.any { app ->
            isInstalled(packageManager, app.name) && app.layouts.any { layout ->
                packageManager.getResourcesForApplication(app.name).getIdentifier(layout, "layout", app.name) != 0
            }
        }

    private fun isInstalled(packageManager: PackageManager, packageName: String): Boolean = try {
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
