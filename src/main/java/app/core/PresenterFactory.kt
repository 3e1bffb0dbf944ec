/*
 * Wraps FinancialModule.presenterContract in a Provider, so the financial view is built again on
 * each get.
 */
package app.core

import javax.inject.Provider

/** Provides the financial home's view (FinancialModule.presenterContract). */
object PresenterFactory {
    @JvmStatic
    fun create(
        composableHolders: Provider<ComposableHolders>,
        interactor: Provider<FinancialInteractor>,
        windowPreferencesApplier: Provider<out WindowPreferencesApplier>,
    ) = Provider<FinancialInteractor.FinancialView> {
        // The holders and interactor are read on each get; the window preferences are read only
        // when the module calls the lambda.
        FinancialModule.presenterContract(composableHolders.get(), interactor.get()) { windowPreferencesApplier.get() }
    }
}
