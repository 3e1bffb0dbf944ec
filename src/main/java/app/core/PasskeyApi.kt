package app.core

/**
 * Marks the passkey services; their calls carry the headers registered for PasskeyApi.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class PasskeyApi
