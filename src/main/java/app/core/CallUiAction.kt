package app.core

/** What the call unit's view and the in-ride screen ask of the call unit. */
sealed class CallUiAction {
    object CallClick : CallUiAction()
    object DetachCallTypePicker : CallUiAction()
    object DismissInCallMapDialog : CallUiAction()
    object ResetMissedCallCount : CallUiAction()
}
