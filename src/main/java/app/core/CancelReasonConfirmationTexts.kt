/*
 * Holds the cancel-reason confirmation dialog texts, each defaulting to empty.
 */
package app.core

import androidx.compose.runtime.Stable

@Stable
data class CancelReasonConfirmationTexts(
    val title: String = "",
    val desc: String = "",
    val confirm: String = "",
    val cancel: String = ""
)
