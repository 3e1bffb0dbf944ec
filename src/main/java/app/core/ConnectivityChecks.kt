@file:JvmName("ConnectivityChecks")

package app.core

import android.net.ConnectivityManager

/**
 * True when the active network is connected.
 */
@Suppress("DEPRECATION")
fun ConnectivityManager.isConnected(): Boolean = activeNetworkInfo?.isConnected == true
