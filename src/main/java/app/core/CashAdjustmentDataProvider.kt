package app.core

import kotlinx.coroutines.flow.MutableSharedFlow

/** The cash the driver declared, and where it goes: the online unit finishes the ride with it. */
class CashAdjustmentDataProvider : DataSourceHolder() {
    var collectedCash: Double = 0.0

    lateinit var actions: MutableSharedFlow<CashAdjustmentAction>

    suspend fun submitCollectedCash() {
        actions.emit(CashAdjustmentAction.CollectedCashAction(collectedCash))
    }
}
