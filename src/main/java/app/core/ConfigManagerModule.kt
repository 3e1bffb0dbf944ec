/*
 * Gives Dagger the app-private SharedPreferences file named config_manager, opened from the
 * injected Context each time it is requested.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides

@Module
object ConfigManagerModule {
    private const val PREFERENCES_NAME = "config_manager"

    @Provides
    fun provideSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
}
