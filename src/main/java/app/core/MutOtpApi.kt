package app.core

/**
 * Marks the OTP login service of the OAuth server; its calls carry the OAuth headers.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class MutOtpApi
