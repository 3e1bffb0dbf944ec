package app.core

/**
 * Marks the API of the text dictionary: its services get the default headers configured for it.
 * Smallest version for the text dictionary; the network part owns the API annotations.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class DehkhodaApi
