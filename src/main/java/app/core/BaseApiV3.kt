package app.core

/**
 * Marks a service of version 3 of the driver API; its calls carry the headers registered for BaseApiV3.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class BaseApiV3
