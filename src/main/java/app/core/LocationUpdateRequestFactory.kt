/*
 * Builds a location-update call for the online API from the last known location and the device's
 * battery state. Headers added through addHeader collect in one map that is passed with every
 * later request, and a repeated key replaces its earlier value. While no location is known, no
 * call is built.
 */
package app.core

import android.content.Context
import cab.snapp.driver.ride.units.online.network.BalyNetworkOnlineApiService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import retrofit2.Call

class LocationUpdateRequestFactory(
    private val context: Context,
    private val locationUtil: LocationUtil,
    private val onlineApiService: BalyNetworkOnlineApiService
) : EventPollingRequestApi<LocationUpdateResponse> {

    private val headers = mutableMapOf<String, String>()

    override fun addHeader(vararg header: HeaderEntry) {
        header.forEach { headers.put(it.key, it.value) }
    }

    override fun getUpdateLocationRequest(): Call<LocationUpdateResponse>? {
        // This returns null when locationUtil has no last location, so callers must handle a
        // missing request.
        return locationUtil.lastLocation?.let { lastLocation ->
            val now = Date(System.currentTimeMillis())
            // The timestamp is formatted in UTC with a literal Z suffix; without the UTC zone the
            // Z would mislabel local time.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val timeZone = sdf.format(now)
            // If no battery status can be read, isCharging and chargeUsb become null and
            // batteryLevel falls back to -1.
            val batteryStatus = BatteryStatusReader.getBatteryStatus(context)
            // toInt truncates, so a bearing of 359.8 is sent as a heading of 359.
            val body = LocationUpdateBody(
                latitude = lastLocation.latitude,
                longitude = lastLocation.longitude,
                heading = lastLocation.bearing.toInt(),
                accuracy = lastLocation.accuracy.toInt(),
                speed = lastLocation.speed.toInt() ,
                orientation = 1,
                isCharging = batteryStatus?.chargeStatus,
                chargeUsb = batteryStatus?.chargePlug,
                batteryLevel = batteryStatus?.batteryLevel ?: -1f,
                timestamp = timeZone
            )
            onlineApiService.updateLocation(headers, body)
        }
    }
}
