package app.core

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import cab.snapp.snapplocationkit.model.NullLocation
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

/**
 * The device's position for the units; App makes one lazily and hands it out. Fixes come from the
 * platform location providers (GPS and network); a missing permission or switched-off location is
 * handed on as a [NullLocation].
 */
class LocationUtil(private val context: Context) {

    private val locationManager: LocationManager?
        get() = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

    private val locationSubject = BehaviorRelay.create<Location>()
    private val mockSubject = BehaviorRelay.create<Boolean>()

    @Volatile
    private var latest: Location? = null
    private var updatesStarted = false

    private val listener = LocationListener { onLocation(it) }

    /** Every fix (or NullLocation), the last one replayed to a new observer. */
    val location: Observable<Location>
        @JvmName("locationUpdates") get() = locationSubject.hide()

    /** Whether each fix came from a mock provider. */
    val mockDetections: Observable<Boolean>?
        get() = mockSubject.hide()

    val currentLocationIsMock: Boolean
        get() = latest?.let { isMock(it) } ?: false

    val lastLocation: Location?
        @JvmName("lastLocation") get() = latest ?: lastKnown()

    fun getLocation(): Observable<Location> = location

    fun getLastLocation(): Location? = lastLocation

    /** Keeps fixes coming from the enabled providers until [cancelLocationUpdates]. */
    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        val manager = locationManager ?: return
        if (!hasPermission()) {
            locationSubject.accept(NullLocation(isBecauseOfPermission = true))
            return
        }
        if (updatesStarted) return
        val providers = enabledProviders(manager)
        if (providers.isEmpty()) {
            locationSubject.accept(NullLocation(exception = LocationOffException()))
            return
        }
        updatesStarted = true
        providers.forEach { manager.requestLocationUpdates(it, UPDATE_INTERVAL_MILLIS, 0f, listener, Looper.getMainLooper()) }
    }

    fun cancelLocationUpdates() {
        updatesStarted = false
        locationManager?.removeUpdates(listener)
    }

    /** Hands on the last known fix at once, and keeps the updates running for the next ones. */
    fun refreshLocation() {
        lastKnown()?.let { onLocation(it) }
        startLocationUpdates()
    }

    fun getFreshLocation() {
        refreshLocation()
    }

    /** The map's default place when the driver's position is unknown. */
    fun getCenterOfBaghdadLocation(): Location = Location("default").apply {
        latitude = 33.3152
        longitude = 44.3661
    }

    private fun onLocation(location: Location) {
        latest = location
        mockSubject.accept(isMock(location))
        locationSubject.accept(location)
    }

    @SuppressLint("MissingPermission")
    private fun lastKnown(): Location? {
        val manager = locationManager ?: return null
        if (!hasPermission()) return null
        return listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .mapNotNull { runCatching { manager.getLastKnownLocation(it) }.getOrNull() }
            .maxByOrNull { it.time }
    }

    private fun enabledProviders(manager: LocationManager): List<String> =
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .filter { runCatching { manager.isProviderEnabled(it) }.getOrDefault(false) }

    private fun hasPermission(): Boolean =
        context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    @Suppress("DEPRECATION")
    private fun isMock(location: Location): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) location.isMock else location.isFromMockProvider

    /** Location is switched off on the device. */
    class LocationOffException : Exception("Location is off")

    private companion object {
        const val UPDATE_INTERVAL_MILLIS = 5_000L
    }
}
