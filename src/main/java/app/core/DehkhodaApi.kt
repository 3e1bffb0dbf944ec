package app.core

/**
 * Marks the dictionary (dehkhoda) service; its calls carry the headers registered for DehkhodaApi.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class DehkhodaApi
