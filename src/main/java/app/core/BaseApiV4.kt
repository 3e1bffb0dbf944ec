package app.core

/**
 * Marks a service of version 4 of the driver API; its calls carry the headers registered for BaseApiV4.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class BaseApiV4
