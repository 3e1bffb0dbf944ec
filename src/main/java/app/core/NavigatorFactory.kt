package app.core

import dagger.internal.Provider

/** Provides a view unit's navigator (a new one on each get). */
object NavigatorFactory {
    @JvmStatic
    fun create() = Provider { Navigator() }
}
