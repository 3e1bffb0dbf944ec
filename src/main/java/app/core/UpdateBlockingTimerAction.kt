package app.core

/** Sets the time left of the ban: [value] days ([unit] 0) or minutes ([unit] 1). */
class UpdateBlockingTimerAction(
    private val value: Long,
    private val reasonId: Int?,
    private val unit: Int,
) : (BanningUiState) -> BanningUiState {
    override fun invoke(state: BanningUiState): BanningUiState =
        state.copy(until = BanningUntil(value, reasonId, unit))
}
