/*
 * Makes the app-level component. Factory.create returns a new ComponentImpl, which serves AppHost
 * by delegating to the application and builds the objects App needs only when they are first read.
 * inject hands those objects to App through AppMembersInjector2.
 */
package app.core

import android.app.Application
import cab.snapp.driver.App
import com.chuckerteam.chucker.api.ChuckerCollector
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

/**
 * Builds the app-level component by hand, in the manner of the units' component factories.
 */
object AppComponentFactories {
    @JvmStatic
    fun factory(): Factory = Factory

    object Factory {
        /**
         * The application must implement AppHost: the class delegation casts it, throwing
         * ClassCastException otherwise.
         */
        fun create(application: Application, onCrashCaught: suspend (Throwable) -> Unit): AppComponent =
            ComponentImpl(application, onCrashCaught)
    }

    /**
     * Each binding is made once, on first use. What AppHost offers comes from the application.
     */
    class ComponentImpl(
        application: Application,
        onCrashCaught: suspend (Throwable) -> Unit
    ) : AppComponent, AppHost by (application as AppHost) {
        /**
         * Kotlin's lazy is synchronized by default, so each object is made once even across
         * threads; inAppUpdateManager and chuckerLogger pull in their own lazy dependency when
         * made.
         */
        private val activityTracker by lazy { ActivityTracker() }
        private val appUpdateManager by lazy { AppUpdateManagerFactory.create(application) }
        private val inAppUpdateManager by lazy { InAppUpdateManager(appUpdateManager) }
        private val chuckerCollector by lazy { ChuckerCollector(application) }
        private val chuckerLogger: ChuckerLogger by lazy { ChuckerEventLogger(chuckerCollector) }
        private val crashHandler by lazy { CrashHandler(onCrashCaught) }
        private val logger: Logger3 by lazy { SnappLogger(emptyList()) }

        /**
         * Passes lambdas over the lazy properties, so each object is built only when its lambda is
         * invoked.
         */
        override fun inject(app: App) {
            AppMembersInjector2(
                { activityTracker },
                { appUpdateManager },
                { inAppUpdateManager },
                { chuckerCollector },
                { chuckerLogger },
                { crashHandler },
                { logger }
            ).injectMembers(app)
        }
    }
}
