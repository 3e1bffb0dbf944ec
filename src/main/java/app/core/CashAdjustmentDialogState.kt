package app.core

/** Whether the cash adjustment's confirmation (more cash than owed) is open. */
sealed class CashAdjustmentDialogState

object ConfirmDialog : CashAdjustmentDialogState()

object NoConfirmDialog : CashAdjustmentDialogState()
