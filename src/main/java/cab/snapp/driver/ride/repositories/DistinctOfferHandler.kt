/*
 * Handles each event at the end of the distinct offer pipeline. It stores the event's raw response
 * as a Crashlytics custom key, calls the repository's logEvery5MinIfNoOfferReceived, and then
 * routes the event to a repository handler by its event type.
 */
package cab.snapp.driver.ride.repositories

import app.core.AckableEvent
import app.core.CrashlyticsDelegate
import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector

/**
 * Logs the last distinct offer and dispatches it to the matching repository handler.
 */
class DistinctOfferHandler(private val repository: OfferRepository) : FlowCollector<AckableEvent> {
    override suspend fun emit(value: AckableEvent) {
        try {
            // `!!` throws on a null rawResponse, and the catch turns that into a logged non-fatal
            // issue so collection continues.
            FirebaseCrashlytics.getInstance().setCustomKey("LastDistinctOffer", value.rawResponse!!)
        } catch (e: Throwable) {
            CrashlyticsDelegate.providerCrashlytics.logNonFatalException(CrashlyticsLevel.ERROR, OfferRepository.OfferingIssue("DistinctOffer rawResponse is null"))
        }

        repository.logEvery5MinIfNoOfferReceived()

        // Any other event type gets no handler call.
        when (value.eventType) {
            "new_driver_ride" -> repository.handleNewOfferEvent(value)
            "offer_cancelled" -> repository.handleCancelOfferEvent(value)
        }
    }
}
