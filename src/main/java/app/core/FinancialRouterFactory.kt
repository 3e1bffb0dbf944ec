/*
 * Building is deferred. Each get() on the returned provider reads the component, interactor and
 * holders providers and builds a new router.
 */
package app.core

import javax.inject.Provider

/** Provides the financial home's router (FinancialModule.router). */
object FinancialRouterFactory {
    @JvmStatic
    fun create(
        component: Provider<out BankingComponent>,
        interactor: Provider<FinancialInteractor>,
        composableHolders: Provider<ComposableHolders>,
    ) = Provider<FinancialRouter> { FinancialModule.router(component.get(), interactor.get(), composableHolders.get()) }
}
