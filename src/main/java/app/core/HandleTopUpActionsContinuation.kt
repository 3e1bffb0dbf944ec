/*
 * Passes each top-up action from the interactor into a collector bound to it.
 */
package app.core

suspend fun FinancialInteractor.handleTopUpActions() {
    topUpActions.collect(
            TopUpActionCollector(
                    this
            )
    )
}
