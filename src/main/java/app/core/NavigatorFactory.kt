package app.core

import javax.inject.Provider

/** Provides a view unit's navigator (a new one on each get). */
object NavigatorFactory {
    @JvmStatic
    fun create() = Provider { Navigator() }
}
