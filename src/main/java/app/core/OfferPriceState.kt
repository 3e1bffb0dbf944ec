package app.core

/**
 * How an offer's price is shown, by the dynamic-commission tests: the gross price alone
 * (DefaultPriceMode), with the net price beside it (ExtraNetPriceState), or both (BothPriceMode).
 * Each mode carries flags for the parts it shows.
 */
sealed class OfferPriceState {
    object DefaultPriceMode : OfferPriceState()

    object ExtraNetPriceState : OfferPriceState() {
        var isNetPriceEnable: Boolean = false
            private set
        var isGrossPrice: Boolean = false
            private set

        fun setNetPriceEnable(value: Boolean) {
            isNetPriceEnable = value
        }

        fun setGrossPrice(value: Boolean) {
            isGrossPrice = value
        }
    }

    object BothPriceMode : OfferPriceState() {
        var isPriceValue: Boolean = false
            private set
        var isNetPriceBadge: Boolean = false
            private set

        fun setPriceValue(value: Boolean) {
            isPriceValue = value
        }

        fun setNetPriceBadge(value: Boolean) {
            isNetPriceBadge = value
        }
    }
}
