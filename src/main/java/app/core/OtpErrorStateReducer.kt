/*
 * Turns an OTP UI state into its error form and keeps all its other fields.
 */
package app.core

class OtpErrorStateReducer(private val textProvider: OtpInteractor) :
    (OtpUiState) -> OtpUiState {

    override fun invoke(state: OtpUiState) = state.copy(
        isError = true,
        isLoading = false,
        errorMessage = textProvider.otpTexts.anErrorOccurred
    )
}
