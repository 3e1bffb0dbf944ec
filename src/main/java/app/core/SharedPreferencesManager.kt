package app.core

import android.content.Context

/**
 * The app's key-value settings in one SharedPreferences file. Values are kept with their types:
 * String, Int, Long, Float, Boolean, and enum constants (saved as class and name); other types are
 * not stored. Putting null removes the key.
 */
class SharedPreferencesManager(context: Context) : KeyValueStore {
    private val preferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: String): T? {
        val value = preferences.all[key]
        if (value is String && value.startsWith(ENUM_PREFIX)) {
            val (className, name) = value.removePrefix(ENUM_PREFIX).split(':', limit = 2)
            return Class.forName(className).enumConstants?.firstOrNull { (it as Enum<*>).name == name } as T?
        }
        return value as T?
    }

    override fun <T> get(key: String, defVale: T): T? =
        if (preferences.contains(key)) get<T>(key) else defVale

    override fun put(key: String, value: Any?): Boolean {
        val editor = preferences.edit()
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Enum<*> -> editor.putString(key, ENUM_PREFIX + value.declaringJavaClass.name + ":" + value.name)
        }
        return editor.commit()
    }

    fun containsKey(key: String): Boolean = preferences.contains(key)

    private companion object {
        const val ENUM_PREFIX = "enum:"
    }
}
