package app.core

import android.content.Context
import android.content.pm.PackageManager

/** Whether an app with [packageName] is installed on the device. */
fun isPackageInstalled(context: Context, packageName: String): Boolean = try {
    context.packageManager.getPackageInfo(packageName, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}
