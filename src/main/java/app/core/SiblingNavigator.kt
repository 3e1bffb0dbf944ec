/*
 * Declares routing operations that attach, replace, detach and clear sibling routers keyed by
 * KClass. When callers omit them, popCurrent defaults to true and bundle to null.
 */
package app.core

import android.os.Bundle
import kotlin.reflect.KClass

interface SiblingNavigator<T : Any> {
    fun attachSibling(router: Router<*, *>, key: KClass<T>, bundle: Bundle? = null): Router<*, *>
    fun detachLastSibling(popCurrent: Boolean = true, bundle: Bundle? = null): Boolean
    fun replaceSibling(key: KClass<T>, popCurrent: Boolean = true, bundle: Bundle? = null): Router<*, *>
    fun detachUntilSibling(key: KClass<T>, bundle: Bundle? = null): Router<*, *>?
    fun removeAll()
    fun isAddedAnySiblingForResult(): Boolean
}
