package app.core

import kotlin.jvm.internal.Ref.ObjectRef

class NextRideCancelEventContinuation(private val interactor: NextRideInteractor) {

    suspend fun invoke() {
        val response = ObjectRef<CancellationHeadsUpData?>()
        if (interactor.dataProvider.getCancellationHeadsUpFlag()) response.element =
            interactor.dataProvider.fetchCancellationHeadsUp()
        // The heads-up is shown only when the flag is on and the fetch returns title, content and
        // image URL; otherwise cancellation is confirmed directly.
        if (response.element?.title == null ||
            response.element?.content == null ||
            response.element?.imageUrl == null
        )
            interactor.handleEventOnConfirmCancellationHeadsUpConfirmation()
        else
            interactor.state.update { it.copy(cancellationHeadsUpData = response.element) }
    }
}
