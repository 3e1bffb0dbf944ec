package app.core

/**
 * [SupportRideHistoryActionsCollector] is responsible for collecting actions from the [SupportRideHistoryList] unit and executing the relevant actions
 * */
class SupportRideHistoryActionsCollector(private val interactor: SupportSubcategoryDetailInteractor) {
    /**
     * Suspends until the actions flow completes, so launch it in its own coroutine.
     */
    suspend fun collectActions() {
        interactor.supportRideHistoryListActions.collect(SupportRideHistoryListActionCollector(interactor))
    }
}
