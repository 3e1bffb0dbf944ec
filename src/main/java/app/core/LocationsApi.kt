package app.core

/**
 * Marks the location services; their calls carry the OAuth headers beside the default ones.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class LocationsApi
