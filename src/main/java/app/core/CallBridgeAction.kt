package app.core

/** What the in-ride unit tells the call unit: the call button was tapped, or the ride's call state. */
sealed class CallBridgeAction {
    object CallClick : CallBridgeAction()
    object ConnectingState : CallBridgeAction()
    object EndedState : CallBridgeAction()
    object IdleState : CallBridgeAction()
}
