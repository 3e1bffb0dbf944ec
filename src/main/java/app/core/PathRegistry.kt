/*
 * Holds URL path maps keyed by API annotation class. A lookup returns null when either the
 * annotation or the path name is not registered.
 */
package app.core

import kotlin.reflect.KClass

/**
 * The URL paths registered per API annotation through PathRegistryHelper.setPaths.
 */
object PathRegistry : NetworkUrlPath {
    /**
     * A later put for the same annotation replaces its whole map rather than merging into it.
     */
    private val paths = java.util.concurrent.ConcurrentHashMap<KClass<out Annotation>, Map<String, String>>()

    fun putAnnotationUrlPaths(annotation: KClass<out Annotation>, urlPaths: Map<String, String>) {
        paths[annotation] = urlPaths
    }

    override fun getPathValue(annotation: KClass<out Annotation>, path: String) = paths[annotation]?.get(path)
}
