package app.core

import kotlin.jvm.internal.Ref.ObjectRef

class NextRideCancelEventContinuation(private val interactor: NextRideInteractor) {

    suspend fun invoke() {
        val response = ObjectRef<CancellationHeadsUpData?>()
        if (interactor.dataProvider.getCancellationHeadsUpFlag()) response.element =
            interactor.dataProvider.fetchCancellationHeadsUp()
        // The heads-up is shown only when the flag is on and the fetch returns a title and a
        // description; otherwise cancellation is confirmed directly.
        if (response.element?.title.isNullOrEmpty() || response.element?.description.isNullOrEmpty())
            interactor.handleEventOnConfirmCancellationHeadsUpConfirmation()
        else
            interactor.state.update { it.copy(cancellationHeadsUpData = response.element!!, showCancellationHeadsUpModal = true, showLoadingDialog = false) }
    }
}
