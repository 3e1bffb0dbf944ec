/*
 * Fetches cancel reasons and stores them in the interactor's state as resolved collapsible groups;
 * when the fetch returns null, the interactor's failure handler runs instead and the state is left
 * unchanged.
 */
package app.core

import kotlinx.coroutines.flow.update

/**
 * a class that handles fetching the cancel reasons
 */
class CancelReasonsFetcher(private val interactor: NextRideInteractor) {

    /**
     * called to get the cancel reason
     */
    suspend fun fetch() {
        interactor.dataProvider.fetchCancelReasons()?.let { cancelReasons ->
            interactor.state.update { creatingPostState ->
                val newCollapsibleCancelReasons = cancelReasons.groupBy {
                    // The grouping key is the category and title pair, so reasons with equal pairs
                    // merge into one group.
                    it.reasonCategory to it.categoryTitle
                }.map {
                    // A null category title becomes an empty string.
                    CollapsibleCancelReasonVO(
                        it.key.second ?: "",
                        emptyList(),
                        it.value
                    )
                }.filter { reason ->
                    !reason.reason.isNullOrEmpty()
                }
                val newResolveState = ResolveState.Resolved(newCollapsibleCancelReasons)
                return@update resolveCancelReason(creatingPostState, newResolveState)
            }
        } ?: interactor.handleStateFetchFailureCancelReason()
    }
}
