/*
 * Maps each PasskeyManagementAction to exactly one interactor handler and awaits it, since invoke
 * suspends. A new action type needs a branch here, or it is silently ignored.
 */
package app.core

/** Hands each event of the passkey management screen to its interactor. */
class PasskeyManagementEventListener(
    private val interactor: PasskeyManagementInteractor,
) : suspend (PasskeyManagementAction) -> Unit {
    override suspend fun invoke(action: PasskeyManagementAction) {
        when (action) {
            // Back from this screen always passes false; none of these actions passes true.
            PasskeyManagementAction.BackClicked -> interactor.handleOnBackClick(false)
            PasskeyManagementAction.OpenDeleteDialogClicked -> interactor.handleOnOpenDialogClicked()
            PasskeyManagementAction.DeletePasskeyClicked -> interactor.handleOnDeletePasskeyClicked()
            PasskeyManagementAction.IgnoreDialogClicked -> interactor.handleOnIgnoreDialogClicked()
            PasskeyManagementAction.LinkClicked -> interactor.handleOpenLink()
        }
    }
}
