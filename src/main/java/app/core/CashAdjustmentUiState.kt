package app.core

/**
 * The cash adjustment screen: the ride's total, what credit paid and what the passenger owes in
 * cash, the cap of what can be declared; the amount the driver types, its error, and the confirm.
 */
data class CashAdjustmentUiState(
    val total: Double = 0.0,
    val creditPaid: Double = 0.0,
    val shouldPayCash: Double = 0.0,
    val maxCap: Double = 0.0,
    val incrementalAmount: Double = 0.0,
    val cashAdjustmentCollectedCashValue: Double? = null,
    val cashAdjustmentCollectedErrorText: String? = null,
    val errorText: String? = null,
    val enabled: Boolean = false,
    val isConfirmEnabled: Boolean = false,
    val isConfirmLoading: Boolean = false,
    val showConfirmBottomSheet: Boolean = true,
    val confirmDialogState: CashAdjustmentDialogState = NoConfirmDialog,
)
