package app.core

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * Stand-in of the appstart part's SharedPreferencesManager: values of any type, kept as JSON in
 * the app's default preferences.
 */
class SharedPreferencesManager(context: Context) {
    @PublishedApi
    internal val preferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    @PublishedApi
    internal val gson = Gson()

    fun put(key: String, value: Any?) = preferences.edit().putString(key, gson.toJson(value)).apply()

    inline fun <reified T> get(key: String): T? = preferences.getString(key, null)?.let { gson.fromJson(it, T::class.java) }
}
