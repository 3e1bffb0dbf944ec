package app.core

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** A text to show: given as it is, or a string resource read when drawn. */
sealed class UiText {
    data class Raw(val value: String) : UiText()

    data class Resource(@StringRes val id: Int) : UiText()

    @Composable
    fun string(): String = when (this) {
        is Raw -> value
        is Resource -> stringResource(id)
    }

    /** The other names the code gives the two kinds. */
    companion object {
        fun LiteralText(value: String): UiText = Raw(value)

        fun ResourceText(@StringRes id: Int): UiText = Resource(id)
    }
}
