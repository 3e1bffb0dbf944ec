/*
 * Emits an OfferAcceptedEvent that carries the held offer and request code 1001 on the shared flow
 * each time the object is invoked.
 */
package app.core

import kotlinx.coroutines.flow.MutableSharedFlow

private class AcceptOfferSuspendLambda(
    private val offerFlow: MutableSharedFlow<OfferAcceptedEvent>,
    private val offerParams: OfferEntity
) {

    suspend operator fun invoke() {
        offerFlow.emit(
            OfferAcceptedEvent(
                offerEntity = offerParams,
                requestCode = 1001
            )
        )
    }
}
