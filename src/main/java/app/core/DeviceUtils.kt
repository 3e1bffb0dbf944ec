/*
 * Gathers small device helpers that work independently of each other. A connectivity stream polls
 * the active network once a second, maps its transports to NetworkState and passes on only
 * changes. Memory readers report available and total RAM in gibibytes as raw strings. Further
 * helpers check whether any app can open the Play Services market listing, whether a vendor
 * mobile-services check passes, and read the Wi-Fi MAC address and carrier name. DeviceUtils
 * forwards to the memory extensions for callers that prefer a plain object.
 */
package app.core

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import cab.snapp.driver.network.models.NetworkState
import io.reactivex.Observable
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Market-scheme link to the Play Services listing, resolved by
 * isAnyMarketAvailableForGooglePlayServices.
 */
const val MARKET_URI_FOR_GOOGLE_PLAY_SERVICES =
    "market://details?id=com.google.android.gms"
const val PLAY_STORE_URI_FOR_SERVICES =
    "https://play.google.com/store/apps/details?id=com.google.android.gms"

/**
 * Never completes on its own, so the subscriber must dispose it. The first tick emits at once, so
 * the current state arrives without waiting a second.
 */
fun ConnectivityManager.connectivityObservable(): Observable<NetworkState> {
    return Observable
        .interval(0, 1, TimeUnit.SECONDS)
        .map {
            // When there is no active network, capabilities is null, so both checks below fail and
            // the tick maps to DISCONNECTED.
            val capabilities = activeNetwork?.let { network -> getNetworkCapabilities(network) }
            when {
                // A cellular or a WiFi transport counts as connected.
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> NetworkState.CONNECTED
                // Any other transport, such as ethernet or VPN alone, falls through to
                // DISCONNECTED.
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> NetworkState.CONNECTED
                else -> NetworkState.DISCONNECTED
            }
        }
        .distinctUntilChanged()
        .takeUntil { _: NetworkState -> false }
}

/**
 * Available bytes divided by 2^30 give gibibytes, so 2147483648 bytes returns "2.0", with full
 * double precision.
 */
fun ActivityManager.getFreeMemory(): String {
    // The formatter is configured but not applied to the result
    val freeSpace: DecimalFormat = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
    freeSpace.applyPattern("#.##")
    val memoryInfo = ActivityManager.MemoryInfo()
    // getMemoryInfo fills the passed MemoryInfo in place, so it must run before availMem is read.
    getMemoryInfo(memoryInfo)
    return (memoryInfo.availMem / 1073741824.0).toString()
}

fun ActivityManager.getTotalMemory(): String {
    // The formatter is configured but not applied to the result
    val totalSpace: DecimalFormat = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
    totalSpace.applyPattern("#.##")
    val memoryInfo = ActivityManager.MemoryInfo()
    getMemoryInfo(memoryInfo)
    return (memoryInfo.totalMem / 1073741824.0).toString()
}

/**
 * Returns true only if some installed activity can handle the market URI; the intent sets no
 * action, just the data URI.
 */
fun isAnyMarketAvailableForGooglePlayServices(packageManager: PackageManager): Boolean {
    val playStoreIntent = Intent()
    playStoreIntent.data = Uri.parse(MARKET_URI_FOR_GOOGLE_PLAY_SERVICES)
    return playStoreIntent.resolveActivity(packageManager) != null
}

/**
 * Any exception thrown by either check is swallowed and reported as false. The Huawei check runs
 * only when the Google check returns false.
 */
fun isVendorMobileServicesAvailable(application: Application): Boolean {
    return try {
        PlayServicesChecker.isGooglePlayServiceAvailable(application) || PlayServicesChecker.isHuaweiMobileServiceAvailable(application)
    } catch (e: Exception) {
        false
    }
}

/**
 * Each function forwards to the same-named ActivityManager extension.
 */
object DeviceUtils {
    fun getTotalMemory(activityManager: ActivityManager) = activityManager.getTotalMemory()

    fun getFreeMemory(activityManager: ActivityManager) = activityManager.getFreeMemory()
}

/** The Wi-Fi MAC address the system reports; empty when it reports none. */
@Suppress("DEPRECATION")
@SuppressLint("HardwareIds")
fun getDeviceMACAddress(wifiManager: WifiManager): String = wifiManager.connectionInfo?.macAddress.orEmpty()

/** The name of the mobile network operator; empty without one. */
fun getCarrierName(telephonyManager: TelephonyManager): String = telephonyManager.networkOperatorName.orEmpty()
