package app.core

/** Which parts of the price a price mode shows beside the price: the gross badge, the net label. */
object ExtraNetPriceStateProvider {
    data class ExtraNetPriceStateFactory(val showGrossPrice: Boolean, val showNetPrice: Boolean)

    fun getExtraNetPriceStateFactory(priceState: OfferPriceState): ExtraNetPriceStateFactory = when (priceState) {
        is OfferPriceState.ExtraNetPriceState -> ExtraNetPriceStateFactory(priceState.isGrossPrice, priceState.isNetPriceEnable)
        is OfferPriceState.BothPriceMode -> ExtraNetPriceStateFactory(priceState.isNetPriceBadge, priceState.isPriceValue)
        is OfferPriceState.DefaultPriceMode -> ExtraNetPriceStateFactory(showGrossPrice = false, showNetPrice = false)
    }
}
