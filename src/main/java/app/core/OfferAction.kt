package app.core

/** What the offer unit tells the online unit about an offer. */
sealed class OfferAction {
    /** The accepted offer became the driver's ride. */
    object ACCEPTED : OfferAction()

    data class Accepting(val offer: OfferEntity) : OfferAction()

    data class Accept(val offer: OfferEntity) : OfferAction()

    data class Reject(val offer: OfferEntity) : OfferAction()

    /** The offer screen closes itself for [reason] (CloseOfferEntity). */
    data class Close(val reason: Int) : OfferAction()
}
