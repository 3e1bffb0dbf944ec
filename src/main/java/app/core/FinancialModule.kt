/*
 * Supplies the financial feature's Dagger bindings through companion-object @Provides methods,
 * most marked @JvmStatic. These include network services built by NetworkServiceBuilder,
 * repositories wrapping them, shared flows and relays for cross-unit actions, and the presenter,
 * router and state producer. Several providers read from FinancialInteractor: its presenter
 * handler, its interactorScope and its resourceProvider. The interactor must therefore be ready
 * before these are resolved. No method carries a scope annotation, so Dagger builds a new instance
 * on each request unless an instance is cached elsewhere.
 */
package app.core

import cab.snapp.driver.financial.units.bankaccounts.BankAccountInteractions
import cab.snapp.driver.financial.units.debitcard.network.BalyNetworkDebitCardApiService
import cab.snapp.driver.financial.units.financial.dehkhoda.FinancialDehkhodaKeys
import cab.snapp.driver.financial.units.financial.dehkhoda.FinancialTexts
import cab.snapp.driver.financial.units.financial.network.BalyNetworkFinancialApiService
import cab.snapp.driver.financial.units.iban.api.IbanActions
import cab.snapp.driver.financial.units.network.BalyNetworkIbanApiService
import cab.snapp.driver.financial.units.topup.api.TopUpActions

import com.jakewharton.rxrelay2.PublishRelay
import dagger.Module
import dagger.Provides

import javax.inject.Provider

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

@Module
abstract class FinancialModule {

    @Module
    companion object {

        /**
         * The state flow starts at INTERACTION_DEEPLINK_IBAN, so a new collector receives that
         * value at once, before any update.
         */
        @JvmStatic
        @Provides
        fun bankAccountsInteractions(): MutableStateFlow<BankAccountInteractions> = MutableStateFlow(BankAccountInteractions.INTERACTION_DEEPLINK_IBAN)

        @JvmStatic
        @Provides
        fun composableHolders(): ComposableHolders = ComposableHolderImpl()

        @JvmStatic
        @Provides
        fun debitCardApi(
            networkServiceBuilder: NetworkServiceBuilder,
        ): BalyNetworkDebitCardApiService = networkServiceBuilder.build(BalyNetworkDebitCardApiService::class.java)

        @JvmStatic
        @Provides
        fun debitCardRepository(
            debitCardApiService: BalyNetworkDebitCardApiService,
        ) = DebitCardRepository(debitCardApiService)

        @JvmStatic
        @Provides
        fun financialApi(
            networkServiceBuilder: NetworkServiceBuilder,
        ): BalyNetworkFinancialApiService = networkServiceBuilder.build(BalyNetworkFinancialApiService::class.java)

        @JvmStatic
        @Provides
        fun getPaymentRepository(
            configManagerApi: ConfigManagerApi,
        ): PaymentRepository = PaymentRepository(configManagerApi = configManagerApi)

        @JvmStatic
        @Provides
        fun ibanApi(
            networkServiceBuilder: NetworkServiceBuilder,
        ): BalyNetworkIbanApiService = networkServiceBuilder.build(BalyNetworkIbanApiService::class.java)

        /**
         * A MutableSharedFlow created with default arguments has no replay and no buffer, so
         * actions emitted while nothing is collecting are lost.
         */
        @JvmStatic
        @Provides
        fun ibanInteractions(): MutableSharedFlow<IbanActions> = MutableSharedFlow()

        @JvmStatic
        @Provides
        fun ibanRepository(
            ibanApiService: BalyNetworkIbanApiService,
        ) = IbanRepository(ibanApiService)

        @JvmStatic
        @Provides
        fun navigator() = Navigator()

        /**
         * WindowPreferencesApplier arrives as a Provider, so it is resolved lazily rather than at
         * the time the presenter is built. The holders reach the presenter wrapped in
         * ComposableHolderWrapper.
         */
        @JvmStatic
        @Provides
        fun presenterContract(
            composableHolders: ComposableHolders,
            interactor: FinancialInteractor,
            windowPreferencesApplier: Provider<WindowPreferencesApplier>,
        ): FinancialInteractor.FinancialView = FinancialPresenter(
            composableHolder = ComposableHolderWrapper(composableHolders),
            presenterHandler = interactor.state.presenterHandler,
            windowPreferencesApplier = windowPreferencesApplier,
        )

        /**
         * The Dehkhoda provider is tagged with the String binding from provideFeatureTag and tied
         * to the interactor's coroutine scope.
         */
        @JvmStatic
        @Provides
        fun provideDehkhoda(
            dehkhodaContainer: DehkhodaContainer,
            featureTag: String,
            interactor: FinancialInteractor,
        ): DehkhodaProvider = dehkhodaContainer.Factory().create(
            featureTag = featureTag,
            scope = interactor.interactorScope,
        )

        /**
         * This is an unqualified String binding, so every plain String injected from this graph
         * resolves to "financial".
         */
        @JvmStatic
        @Provides
        fun provideFeatureTag() = "financial"

        /**
         * The relay carries pairs of a Throwable and a Boolean. A PublishRelay replays nothing to
         * late subscribers.
         */
        @JvmStatic
        @Provides
        fun providePagingErrorRelay(): PublishRelay<Pair<Throwable, Boolean>> = PublishRelay.create()

        /**
         * The `!!` throws if the interactor's resourceProvider is still null when the resolver is
         * requested.
         */
        @JvmStatic
        @Provides
        fun provideTextProvider(
            interactor: FinancialInteractor,
        ): DehkhodaTextResolver<FinancialTexts, FinancialDehkhodaKeys> = DehkhodaTextResolver(
            resourceProvider = interactor.resourceProvider!!,
            FinancialDehkhodaKeys(),
            FinancialTexts::class,
        )

        /**
         * The flow router and the composable navigation are both built from the same
         * BankingComponent passed to the router.
         */
        @JvmStatic
        @Provides
        fun router(
            component: BankingComponent,
            interactor: FinancialInteractor,
            composableHolder: ComposableHolders,
        ) = FinancialRouter(
            component = component,
            interactor = interactor,
            flowRouter = BankingFlowRouter(component = component),
            composableRouter = BankingNavigation(component = component),
            composableHolders = composableHolder,
        )

        @JvmStatic
        @Provides
        fun stateProducer(
            initialState: FinancialUiState,
            interactor: FinancialInteractor,
        ): StateProducer<FinancialUiState, DialogAction> = StateProducerImpl(
            initialState,
            InteractorActionBinder(interactor),
        )

        @JvmStatic
        @Provides
        fun topUpActions(): MutableSharedFlow<TopUpActions> = MutableSharedFlow()

        /**
         * This reads the applier from the injected FinancialRouter, so requesting it also builds a
         * router. It is bound as WindowPreferencesApplier2, a different type from the
         * WindowPreferencesApplier that the presenter receives.
         */
        @Provides
        fun windowPreferencesApplier(financialRouter: FinancialRouter): WindowPreferencesApplier2 = financialRouter.windowPreferencesApplier
    }
}
