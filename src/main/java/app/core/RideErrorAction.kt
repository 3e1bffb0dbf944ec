package app.core

/** How a failed ride state change is shown: as a message (or without its text), or not at all. */
sealed class RideErrorAction {
    data class Message(val showMessage: Boolean) : RideErrorAction()

    object Silent : RideErrorAction()
}
