package app.core

/** Between the cash adjustment screen and the online unit. */
sealed class CashAdjustmentAction {
    /** The driver declared [amount] of cash taken from the passenger. */
    data class CollectedCashAction(val amount: Double) : CashAdjustmentAction() {
        val collectedCash: Double get() = amount
    }

    object CloseConfirmBottomSheet : CashAdjustmentAction()

    object CloseConfirmDialog : CashAdjustmentAction()

    data class ConfirmButtonLoading(val isLoading: Boolean) : CashAdjustmentAction()
}
