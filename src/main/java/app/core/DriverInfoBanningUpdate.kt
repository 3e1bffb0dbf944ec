/*
 * Reducer that sets the driver's credit to the threshold, shows loading while banning, and enables
 * expansion only when both this and the presenter's banning threshold are negative.
 */
package app.core

class DriverInfoBanningUpdate(private val presenter: DashboardPresenter,private val threshold: Double,private val banning: Boolean): (DashboardUiState) -> DashboardUiState{
    override fun invoke(it: DashboardUiState): DashboardUiState {
        val newDriverInfoData = it.driverInfoData.copy(credit = threshold)
        return it.copy(driverInfoData = newDriverInfoData, isExpandableActive = threshold<0 && (presenter.state.value as DashboardUiState).banningThresholdValue<0, showThresholdLoading = banning)
    }
}
