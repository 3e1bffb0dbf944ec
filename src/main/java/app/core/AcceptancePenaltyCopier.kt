package app.core

class AcceptancePenaltyCopier(val acceptancePenaltyConfig: AcceptanceConfig, val mode: Int) :
    Function1<DashboardUiState, DashboardUiState>
{
    override fun invoke(state: DashboardUiState): DashboardUiState {
        // Mode 0 only replaces the config; any other mode also shows the information dialog.
        return when(mode)
        {
            0 -> state.copy(acceptanceConfig = acceptancePenaltyConfig)
            else -> state.copy(showInformationDialog = true, acceptanceConfig = acceptancePenaltyConfig)
        }
    }
}
