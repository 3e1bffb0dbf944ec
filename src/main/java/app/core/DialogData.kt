/*
 * Holds a dialog's title, message and optional button labels.
 */
package app.core

data class DialogData(
    val title: String,
    val message: String,
    val positiveButtonText: String?,
    val negativeButtonText: String?
)
