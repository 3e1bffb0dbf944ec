package app.core

class AcceptancePenaltyCopier(val acceptancePenaltyConfig: AcceptanceConfig, val mode: Int) :
    Function1<DashboardUiState, DashboardUiState>
{
    override fun invoke(state: DashboardUiState): DashboardUiState {
        // Mode 0 only replaces the config; any other mode also sets applyAcceptPenalty to true.
        return when(mode)
        {
            0 -> state.copy(acceptPenaltyConfig = acceptancePenaltyConfig)
            else -> state.copy(applyAcceptPenalty = true, acceptPenaltyConfig = acceptancePenaltyConfig)
        }
    }
}
