package app.core

/** What the cash adjustment screen's view sends to its interactor. */
sealed class CashAdjustmentEvent {
    object ClearCashClick : CashAdjustmentEvent()
    object ConfirmPositiveClick : CashAdjustmentEvent()
    object ConfirmNegativeClick : CashAdjustmentEvent()
    object DoneAction : CashAdjustmentEvent()
    data class OnCollectPriceChange(val price: Double) : CashAdjustmentEvent()
}
