package app.core

/** What a modal dialog asks of the driver. */
enum class ModalDialogType {
    Information,
    Confirmation,
}
