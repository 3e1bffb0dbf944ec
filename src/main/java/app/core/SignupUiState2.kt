package app.core

/**
 * What the personal-info step draws: its form rows (made once, filled from what the signup holds)
 * and the rows whose check failed, by their place among the shown rows.
 */
data class SignupUiState2(
    val formItems: List<FormItem> = emptyList(),
    val errorIndexes: Set<Int> = emptySet(),
    val isVerificationSent: Boolean = false,
    val isSubmitting: Boolean = false,
)
