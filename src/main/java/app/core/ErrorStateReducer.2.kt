/*
 * Reduces a ProfileUiState to a copy whose message is the throwable's message, which may be null.
 */
package app.core

class ErrorStateReducer(val throwable: Throwable) : (ProfileUiState) -> ProfileUiState {
    override fun invoke(it: ProfileUiState): ProfileUiState {
        return it.copy(
            message = throwable.message,
        )
    }
}
