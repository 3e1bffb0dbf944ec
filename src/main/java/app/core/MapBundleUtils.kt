/*
 * Copies map entries of common primitive and text types into an Android Bundle, and has a
 * debug-mode check that always returns false.
 */
@file:JvmName("MapBundleUtils")

package app.core

import android.os.Bundle

fun Map<String, Any>.mapToBundle(bundle: Bundle = Bundle()): Bundle {
    // Values of any other type are skipped without error. A String hits the String branch before
    // CharSequence. The given bundle is changed in place, so a key already in it is overwritten.
    forEach { (key, value) ->
        when (value) {
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Char -> bundle.putChar(key, value)
            is Byte -> bundle.putByte(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Float -> bundle.putFloat(key, value)
            is Double -> bundle.putDouble(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            else -> return@forEach
        }
    }
    return bundle
}

fun isDebugMode(): Boolean {
    return false
}
