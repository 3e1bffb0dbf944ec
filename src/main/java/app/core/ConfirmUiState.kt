package app.core

/** What the signup's certificate step draws: the licence types to pick from and the fields whose check failed (0 type, 1 date, 2 valid for). */
data class ConfirmUiState(
    val licenseTypes: List<DialogItem> = emptyList(),
    val errorIndexes: Set<Int> = emptySet(),
)
