package app.core

import android.app.KeyguardManager
import android.content.Context

/** True when the device is protected by a PIN, pattern or password. */
val Context.isDeviceSecure: Boolean
    get() = (getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager)?.isDeviceSecure == true

/** [isDeviceSecure] in the call form some callers use. */
@JvmName("isDeviceSecureNow")
fun Context.isDeviceSecure(): Boolean = isDeviceSecure
