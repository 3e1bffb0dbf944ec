package app.core

import android.app.Application
import cab.snapp.driver.App
import kotlin.coroutines.Continuation

/**
 * The app-level component: built once per process in App.onCreate, it fills App's injected fields
 * and passes on what App offers the units (AppHost).
 */
interface AppComponent : AppHost {
    fun inject(app: App)

    companion object {
        /**
         * Returns the process's component, building it on the first call (AppComponentHolder).
         */
        @Suppress("UNCHECKED_CAST")
        fun createAndGet(application: Application, onCrashCaught: suspend (Throwable) -> Unit): AppComponent =
            AppComponentHolder.INSTANCE.createAndGet(
                application,
                onCrashCaught as Function2<Throwable, Continuation<Unit>, Any?>
            )
    }
}
