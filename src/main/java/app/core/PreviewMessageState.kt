package app.core

import androidx.compose.runtime.Immutable

/** The preview of the driver's last unread message beside the messages button. */
@Immutable
data class PreviewMessageState(
    val previewMessage: String,
    val showPreviewMessage: Boolean,
)
