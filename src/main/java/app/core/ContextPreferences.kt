package app.core

import android.content.Context

/**
 * The app's settings read straight from a context, for code that runs before App.onCreate.
 */
class ContextPreferences(context: Context) : KeyValueStore by SharedPreferencesManager(context)
