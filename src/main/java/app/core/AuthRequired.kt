package app.core

/**
 * Marks a call that needs the driver's access token; it is sent as "Authorization: Bearer <token>".
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class AuthRequired
