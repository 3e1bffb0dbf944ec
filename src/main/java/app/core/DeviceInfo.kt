package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

object DeviceInfo {
    /**
     * The device's ANDROID_ID, the id of this app's signing key and user on this device.
     */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getSecureDeviceIdString(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    /**
     * The maker and model of the device, e.g. "Google Pixel 7".
     */
    @JvmStatic
    fun getDeviceName(): String = "${Build.MANUFACTURER} ${Build.MODEL}"
}
