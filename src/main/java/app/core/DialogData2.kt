package app.core

/** The data of the deprioritize and ban modals. */
typealias DialogData2 = OfferPenalty
