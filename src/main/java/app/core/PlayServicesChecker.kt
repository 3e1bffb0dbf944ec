package app.core

import android.content.Context
import android.content.pm.PackageManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

object PlayServicesChecker {
    /**
     * True only when the Google Play services app is installed and usable on this device.
     */
    @JvmStatic
    fun isGooglePlayServiceAvailable(context: Context): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    /**
     * True when the Huawei Mobile Services app is installed.
     */
    @JvmStatic
    fun isHuaweiMobileServiceAvailable(context: Context): Boolean =
        try {
            context.packageManager.getPackageInfo("com.huawei.hwid", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
}
