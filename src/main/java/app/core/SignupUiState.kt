/*
 * Signup screen state in which every flag is false and every message is null by default.
 */
package app.core

data class SignupUiState(val showCompleteSignupView: Boolean = false, val qrCodeImageMessage: String? = null, val showSignupIntroButtonLoading: Boolean = false, val showSubmitErrorMessage: String? = null, val showErrorOfGettingSignUpConfig : Boolean = false, val isEnabled: Boolean = false)
