package app.core

import kotlin.reflect.KClass

/**
 * Gives the URL path registered under path for an API annotation, or null.
 */
interface NetworkUrlPath {
    fun getPathValue(annotation: KClass<out Annotation>, path: String): String?
}
