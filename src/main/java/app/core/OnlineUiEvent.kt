package app.core

/** What the online screen's view sends: the validation dialog's buttons and the toasts' dismissal. */
sealed class OnlineUiEvent {
    object RideStateValidationPrimaryClick : OnlineUiEvent()
    object RideStateValidationSecondaryClick : OnlineUiEvent()
    object RideStateValidationDismiss : OnlineUiEvent()
    object ErrorToastDismiss : OnlineUiEvent()
    object InfoToastDismiss : OnlineUiEvent()
}

typealias RideStateValidationEvent = OnlineUiEvent

typealias OnlineUiAction = OnlineUiEvent
