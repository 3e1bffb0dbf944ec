/*
 * Copies one of several UI states, chosen by kind, setting a flag and a message; the value must
 * match kind's type, or the cast throws.
 */
package app.core

class FieldUpdater(
    private val kind: Int = 1,
    private val text: String? = null,
    private val flag: Boolean = false
) : Function1<Any, Any> {

    override fun invoke(value: Any): Any {
        return when (kind) {
            0 -> (value as CallUiState).copy(loading = flag, errorMessage = text)
            1 -> (value as DashboardUiState).copy(showErrorDialog = flag, errorMessage = text)
            2 -> (value as IbanUiState).copy(ibanIsValid = flag, ibanValidationMessage = text)
            3 -> {
                val current = value as IbanUiState
                // Kind 3 keeps the old shebaIsValid when flag is false.
                current.copy(
                    shebaChecked = flag,
                    shebaIsValid = if (flag) true else current.shebaIsValid,
                    shebaValidationMessage = text
                )
            }
            else -> (value as InRideUIState).copy(showError = if (flag) text else null)
        }
    }
}
