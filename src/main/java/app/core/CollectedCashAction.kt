package app.core

/** The cash the driver declared, as the cash adjustment hands it on. */
typealias CollectedCashAction = CashAdjustmentAction.CollectedCashAction
