/*
 * Dagger module that wires the bank-accounts feature around one BankAccountsPresenter. From it the
 * bindings take the coroutine scope for state production, the resource provider for texts and the
 * presenter handler for the view. Every binding is a static provider in the companion object, and
 * both the router and the view take the ComposableHolders binding.
 */
package app.core

import cab.snapp.driver.financial.units.bankaccounts.dehkhoda.BankAccountTexts
import cab.snapp.driver.financial.units.financial.dehkhoda.FinancialDehkhodaKeys
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.flow.MutableSharedFlow

@Module
abstract class FeatureModule {

    @Module
    companion object {
        @JvmStatic
        @Provides
        fun stateProducer(
            initialState: BankAccountUiState,
            interactor: BankAccountsPresenter
        ): StateProducer<BankAccountUiState, ToggleEvents> {
            // The scope is passed as a lambda, so presenterScope is read when the producer needs
            // it and not when this binding is created.
            return StateProducerImpl<BankAccountUiState, ToggleEvents>(
                initialState = initialState
            ) {
                interactor.presenterScope
            }
        }

        @JvmStatic
        @Provides
        fun provideMessages(): MutableSharedFlow<Pair<MessageType, String>> = MutableSharedFlow()

        @JvmStatic
        @Provides
        fun provideTextProvider(
            interactor: BankAccountsPresenter,
        ): DehkhodaTextResolver<BankAccountTexts, FinancialDehkhodaKeys> = DehkhodaTextResolver(
            interactor.resourceProvider!!,
            FinancialDehkhodaKeys(),
            BankAccountTexts::class
        )

        @JvmStatic
        @Provides
        fun router(
            component: BankAccountsComponent,
            interactor: BankAccountsPresenter,
            composableHolders: ComposableHolders,
        ): BankAccountsRouter {
            // The dependency and provider lookups are wrapped in lambdas, so the component is
            // queried only when the router calls them.
            return BankAccountsRouter(
                getGlobalNavComponent = component,
                interactor = interactor,
                getComponentDependencies = { component.getDependenciesLazy() },
                getComponentProvider = { component.getProvider() },
                composableHolders = composableHolders,
            )
        }

        @JvmStatic
        @Provides
        fun presenterContract(
            composableHolders: ComposableHolders,
            interactor: BankAccountsPresenter
        ): BankAccountsView =
            ToggleHost(
                composableHolders = ComposableHolderWrapper(composableHolders),
                presenterHandler = interactor.state.presenterHandler
            )

        @JvmStatic
        @Provides
        fun composableHolders(): ComposableHolders = ComposableHolderImpl()
    }
}
