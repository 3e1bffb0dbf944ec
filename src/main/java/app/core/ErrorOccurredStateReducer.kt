/*
 * Builds a reducer that stops loading and shows the generic error text from otpTexts.
 */
package app.core

private fun OtpInteractor.errorOccurred(): Reducer<OtpUiState> {
    return {
        it.copy(isLoading = false, showError = true, errorMessage = otpTexts.anErrorOccurred)
    }
}
