package cab.snapp.driver.ride.repositories

import app.core.AckableEvent
import app.core.CrashlyticsDelegate
import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector responsible for logging the last offer.
 */
object LastOfferLogger : FlowCollector<AckableEvent> {
    /**
     * Collects the last offer event.
     *
     * @param value The last offer event.
     */
    override suspend fun emit(value: AckableEvent) {
        // Any Throwable while storing the raw response is reported as a non-fatal error instead of
        // ending collection of later events.
        try {
            FirebaseCrashlytics.getInstance().setCustomKey("LastOffer", value.rawResponse!!)
        } catch (e: Throwable) {
            CrashlyticsDelegate.providerCrashlytics.logNonFatalException(CrashlyticsLevel.ERROR, OfferRepository.OfferingIssue("Offer rawResponse is null"))
        }
    }
}
