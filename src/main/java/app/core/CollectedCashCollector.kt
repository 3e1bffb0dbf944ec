/*
 * Records a collected-cash action on the interactor, then sends the finish signal with
 * confirmation skipped and the adjustment marked confirmed.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class CollectedCashCollector(private val interactor: OnlineInteractor) :
    FlowCollector<CashAdjustmentAction> {

    override suspend fun emit(value: CashAdjustmentAction) {
        with(interactor) {
            // Launched so emit returns at once. Other action subtypes are ignored.
            interactorScope.launch {

                when (value) {
                    is CashAdjustmentAction.CollectedCashAction -> {
                        interactor.cashAdjustDialog = value
                        interactor.sendFinishSignal(value.collectedCash, skipConfirm = true, confirmedAdjust = true)
                    }
                }
            }
        }
    }
}
