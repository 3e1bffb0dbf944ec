package app.core

/**
 * Marks a service of the driver API; its calls carry the default headers registered for BaseApi.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class BaseApi
