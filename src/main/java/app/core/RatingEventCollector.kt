package app.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands the rating page's events to its interactor: the close button (NoneReason), the submit
 * (EmptyReason), the success toast shown (DefaultReason), the stars, a reason, a reason page.
 */
class RatingEventCollector(private val interactor: RatingInteractor) : FlowCollector<UpdateReason> {
    override suspend fun emit(value: UpdateReason) {
        when (value) {
            UpdateReason.NoneReason -> interactor.handleCloseButton()
            UpdateReason.EmptyReason -> interactor.handleDriverRatedToPassenger()
            UpdateReason.DefaultReason -> interactor.handleDismissToast()
            is UpdateReason.DriverRateChanged -> interactor.observeRateChanging(value.rate)
            is UpdateReason.UpdateRatingReason -> interactor.handleUpdateRatingReason(value.rating)
            is UpdateReason.SelectedItemReason -> interactor.handleSelectItemReason(value.selectedItem)
            is UpdateReason.UpdateSelectedTabIndex -> interactor.handleUpdateSelectedTabIndex(value.selectedTabIndex, value.positiveTab)
        }
    }
}
