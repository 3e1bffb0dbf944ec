/*
 * Emits the data provider's collected cash as a CollectedCashAction on the interactor's actions.
 */
package app.core

internal suspend fun ConfirmCashAdjustmentCoroutine(interactor: CashAdjustmentInteractor) {
    interactor.actions.emit(CollectedCashAction(interactor.dataProvider.collectedCash))
}
