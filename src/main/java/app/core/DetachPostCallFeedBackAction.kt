/*
 * Tells the post-call feedback screen to detach by emitting Navigate.DetachPostCallFeedBack on the
 * interactor's navigation flow.
 */
package app.core

import cab.snapp.call.units.call.Navigate

internal class DetachPostCallFeedBackAction(
    private val interactor: PostCallFeedBackInteractor
) {
    suspend operator fun invoke() {
        interactor.navigationFlow.emit(Navigate.DetachPostCallFeedBack)
    }
}
