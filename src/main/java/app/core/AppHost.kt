package app.core

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager

/**
 * What the application offers the units' components: App implements it, and the app component
 * passes it on.
 */
interface AppHost {
    val features: FeatureRegistry

    val huaweiTokenProvider: DataProvider<String>

    val memoryLeakAPI: MemoryLeakApi

    val openAppApi: OpenAppApi

    /**
     * The launcher activity's delegate, or null while none is registered.
     */
    fun provideActivityDelegate(): ActivityDelegate?

    fun packageManager(): PackageManager

    fun connectivityManager(): ConnectivityManager

    fun activityWrapper(): ActivityWrapper

    fun getSMSRetrieverWrapper(): Startable

    fun accountManager(): AppAccountManager

    fun provideLocaleManager(): LocaleManager

    fun provideLocaleHolder(): LocaleSelector

    fun sharedPrefManager(): SharedPreferencesManager

    fun context(): Context

    fun logger(): Logger3

    fun locationUtil(): LocationUtil

    fun huaweiAppId(): String
}
