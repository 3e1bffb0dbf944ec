/*
 * Lists the button's four user events, which the view sends to the interactor through
 * presenterHandler.handleEvent.
 */
package app.core

/** What the desired-destination button tells its interactor. */
sealed class DesiredDestinationPresenter {
    object DesiredButtonClicked : DesiredDestinationPresenter()
    object DisabledDialogConfirmButtonClicked : DesiredDestinationPresenter()
    object DisabledDialogDismissButtonClicked : DesiredDestinationPresenter()
    object ToastShown : DesiredDestinationPresenter()
}
