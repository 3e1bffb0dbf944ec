package app.core

import android.app.Application
import android.content.pm.PackageManager

/** True when the app [packageName] is installed on the device. */
fun Application.isPackageInstalled(packageName: String): Boolean =
    try {
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
