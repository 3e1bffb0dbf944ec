package app.core

/** Why the offer screen closes itself. */
object CloseOfferEntity {
    /** The driver turned the offline switch on the offer screen. */
    const val REASON_GO_OFFLINE = 1
}
