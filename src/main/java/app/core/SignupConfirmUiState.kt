package app.core

/** What the confirm screen draws: the signup's fields to list and whether the submit button waits. */
data class SignupConfirmUiState(
    val signupMap: HashMap<String, String>? = null,
    val snappButtonLoading: Boolean = false,
)
