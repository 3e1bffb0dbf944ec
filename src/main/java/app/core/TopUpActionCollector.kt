/*
 * Handles top-up actions from the financial interactor by detaching the top-up screen through its
 * router when a close arrives.
 */
package app.core

import cab.snapp.driver.financial.units.topup.api.TopUpActions
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
class TopUpActionCollector(private val financialInteractor: FinancialInteractor) :
        FlowCollector<TopUpActions> {

    override suspend fun emit(value: TopUpActions) {
        // Only ACTION_CLOSE does anything; every other action passes through with no effect.
        if (value == TopUpActions.ACTION_CLOSE) {
            financialInteractor.router.detachTopUp()
            financialInteractor.state.update { stateUpdate ->
                stateUpdate
            }
        }
    }
}
