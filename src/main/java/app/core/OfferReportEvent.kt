package app.core

/** The offer unit's analytics events. */
sealed class OfferReportEvent(override val clientKey: String) : ClientEvent() {
    /** What became of the offer ("accepted"). */
    data class Status(val status: String) : OfferReportEvent("offer_$status")
}
