package app.core

import android.content.Context

/**
 * Holds the one [ConfigManagerComponent] of the process, created on first use.
 */
object ContextComponentStore {
    @Volatile
    private var component: ConfigManagerComponent? = null

    fun createAndGet(context: Context): ConfigManagerComponent =
        component ?: synchronized(this) {
            component ?: DaggerConfigManagerComponent.factory().create(context.applicationContext).also { component = it }
        }
}
