package app.core

import android.content.Context

/** Loads a native library of the app. */
object NativeLibraryLoader {
    @JvmStatic
    fun loadLibrary(context: Context?, name: String) = System.loadLibrary(name)
}
