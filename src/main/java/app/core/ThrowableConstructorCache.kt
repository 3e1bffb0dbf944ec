/*
 * Caches, per throwable class, a function that createConstructor builds. ClassValue computes the
 * entry on the first lookup of a class and returns the stored one after that.
 */
package app.core

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement

@IgnoreJRERequirement
internal object ThrowableConstructorCache : ConstructorCache() {
    private val constructorCache = object : ClassValue<(Throwable) -> Throwable>() {
        override fun computeValue(type: Class<*>?): (Throwable) -> Throwable =
            createConstructor(type as Class<out Throwable>)
    }

    override fun get(key: Class<out Throwable>): (Throwable) -> Throwable =
        constructorCache.get(key)
}
