package app.core

/** An offer's price text and the mode it is shown in. */
data class PriceState(val state: OfferPriceState, val price: String)
