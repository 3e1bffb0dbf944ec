package app.core

/** The offer unit's analytics events. */
object OfferReportEvent {
    /** What became of the offer ("accepted"). */
    fun Status(status: String): ClientEvent = ClientEvent.Event("offer_$status")
}
