package app.core

/**
 * Marks services of the OAuth server; their calls carry the OAuth headers.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class AuthApi
