/*
 * Wraps UI text as a literal string or a string resource ID. toString returns the raw value of
 * either form.
 */
package app.core

import androidx.annotation.StringRes

sealed class UiText2 {
    data class PlainText(
        val string: String
    ) : UiText2() {
        override fun toString(): String = string
    }

    data class ResIdText(
        @StringRes val resId: Int
    ) : UiText2() {
        override fun toString(): String = resId.toString()
    }
}
