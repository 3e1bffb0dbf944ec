package app.core

/**
 * Shows or hides one dialog of a unit's UI state; [kind] picks the state and the dialog:
 * 2 the support chat over the ban screen.
 */
class DialogStateAction<S>(
    private val show: Boolean,
    private val kind: Int,
) : (S) -> S {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: S): S = when (kind) {
        2 -> (state as BanningUiState).copy(showChatDialog = show) as S
        else -> throw IllegalArgumentException("No dialog of kind $kind")
    }
}
