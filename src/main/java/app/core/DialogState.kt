package app.core

/** A dialog shown ([isVisible]) with its [message]. */
data class DialogState(val isVisible: Boolean = false, val message: String = "")
