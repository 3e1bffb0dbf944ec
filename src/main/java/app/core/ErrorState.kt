package app.core

import java.util.function.UnaryOperator

/** The in-ride state showing [message] as the error toast. */
class ErrorState(private val message: String) : UnaryOperator<InRideUIState> {
    override fun apply(state: InRideUIState): InRideUIState = state.copy(errorTextToast = message)
}
