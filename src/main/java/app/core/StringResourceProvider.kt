package app.core

import androidx.annotation.StringRes

/** Reads string resources for those who hold no context. */
fun interface StringResourceProvider {
    fun getString(@StringRes resId: Int): String?
}
