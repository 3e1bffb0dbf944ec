package app.core

import java.util.function.UnaryOperator

/** The profile state after [throwable] failed a load: the screen shows its error. */
class ErrorStateUpdate(private val throwable: Throwable) : UnaryOperator<ProfileUiState> {
    override fun apply(state: ProfileUiState): ProfileUiState = state.copy(hasError = true)
}
