package app.core

/**
 * Marks the call (heliograph) services; their calls carry the headers registered for HeliographApi.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class HeliographApi
