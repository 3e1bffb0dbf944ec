package app.core

import kotlin.reflect.KClass

/**
 * Gives the default headers registered for an API annotation, without the names in ignores.
 */
interface DefaultHeaderProvider {
    fun getDefaultHeaders(annotation: KClass<out Annotation>, vararg ignores: String): MutableMap<String, String>
}
