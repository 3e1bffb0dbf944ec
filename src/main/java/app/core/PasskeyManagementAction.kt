package app.core

/** What the passkey management screen sends its interactor. */
sealed class PasskeyManagementAction {
    object BackClicked : PasskeyManagementAction()
    object OpenDeleteDialogClicked : PasskeyManagementAction()
    object DeletePasskeyClicked : PasskeyManagementAction()
    object IgnoreDialogClicked : PasskeyManagementAction()
    object LinkClicked : PasskeyManagementAction()
}
