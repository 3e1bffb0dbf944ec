package app.core

/**
 * Marks the chat (cheetah) service; its calls carry the headers registered for DriverAPI.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class DriverAPI
