package app.core

import android.content.res.Resources

/**
 * The unit's access to the app's resources. The texts of the dictionary fall back to the string
 * (or string array) resource named like their key, or to "" (an empty list) when there is none.
 */
interface ResourceProvider {
    val resources: Resources

    val packageName: String

    fun getStringResourceByKey(key: String): String {
        val id = resources.getIdentifier(key, "string", packageName)
        return if (id == 0) "" else resources.getString(id)
    }

    fun getStringArrayResourceByKey(key: String): List<String> {
        val id = resources.getIdentifier(key, "array", packageName)
        return if (id == 0) emptyList() else resources.getStringArray(id).toList()
    }
}
