package app.core

/** Location permission checks of the units. */
object LocationPermissionHelper {
    /** Whoever can tell whether the app holds the location permissions. */
    interface PermissionSource {
        fun hasLocationPermissions(): Boolean
    }
}
