package app.core

/**
 * A stateless singleton, usable wherever a state-to-state function is expected.
 */
object RideStateReset : (InRideUIState) -> InRideUIState {
    // Clears a single flag and keeps the rest of the state unchanged.
    override fun invoke(it: InRideUIState): InRideUIState = it.copy(showLoadingDialog = false)
}
