package app.core

/**
 * Shows or clears the error of one row of the personal-info form. The interactor numbers these
 * changes its own way ([index]); the table gives each number its row and whether it shows the error.
 */
class SignupStateTransform(private val index: Int) : (SignupUiState2) -> SignupUiState2 {
    override fun invoke(state: SignupUiState2): SignupUiState2 {
        val (row, show) = TABLE[index] ?: return state
        return state.copy(errorIndexes = if (show) state.errorIndexes + row else state.errorIndexes - row)
    }

    private companion object {
        val TABLE: Map<Int, Pair<Int, Boolean>> = mapOf(
            3 to (0 to false), 9 to (1 to false), 10 to (2 to false), 11 to (3 to false), 12 to (4 to false),
            13 to (5 to false), 14 to (6 to false), 15 to (7 to false), 16 to (8 to false), 17 to (9 to false),
            4 to (10 to false), 5 to (11 to false), 6 to (12 to false), 7 to (13 to false),
            8 to (0 to true), 22 to (1 to true), 23 to (2 to true), 24 to (3 to true), 25 to (4 to true),
            28 to (5 to true), 29 to (6 to true), 0 to (7 to true), 1 to (8 to true), 2 to (9 to true),
            18 to (10 to true), 19 to (11 to true), 20 to (12 to true), 21 to (13 to true),
        )
    }
}
