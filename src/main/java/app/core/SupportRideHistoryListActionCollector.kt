package app.core

import cab.snapp.driver.support.units.supportRideHistoryList.api.SupportRideHistoryListActions

import kotlinx.coroutines.flow.FlowCollector

class SupportRideHistoryListActionCollector(private val interactor: SupportSubcategoryDetailInteractor) : FlowCollector<SupportRideHistoryListActions> {
    override suspend fun emit(value: SupportRideHistoryListActions) {
        // Only NAVIGATION_BACK has an effect, detaching the ride history list. Every other action
        // is ignored.
        when (value) {
            SupportRideHistoryListActions.NAVIGATION_BACK -> interactor.router.detachSupportRideHistoryList()
            else -> Unit
        }
    }
}
