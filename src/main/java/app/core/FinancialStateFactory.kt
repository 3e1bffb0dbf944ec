/*
 * Each get() on the returned provider reads both providers and builds a new state producer from
 * them.
 */
package app.core

import javax.inject.Provider

/** Provides the financial home's state (FinancialModule.stateProducer). */
object FinancialStateFactory {
    @JvmStatic
    fun create(initialState: Provider<FinancialUiState>, interactor: Provider<FinancialInteractor>) =
        Provider<StateProducer<FinancialUiState, DialogAction>> { FinancialModule.stateProducer(initialState.get(), interactor.get()) }
}
