/*
 * Dagger bindings for the banning feature, all from the companion object. Localised text comes
 * from a resolver built on the fragment's resource provider. A Dehkhoda provider is created under
 * the "banning" tag. The router and the view contract both take a ComposableHolders. A state
 * producer routes actions back to the fragment, and the network builder creates the banning API
 * service. Several providers read members of the injected BanningFragment, so those members must
 * be ready when the graph resolves.
 */
package app.core

import app.core.BanningFragment.BanningView
import cab.snapp.driver.banning.dehkhoda.BanningDehkhodaKeys
import cab.snapp.driver.banning.dehkhoda.BanningTexts
import cab.snapp.driver.banning.network.BalyNetworkBanningApiService
import dagger.Module
import dagger.Provides

@Module
abstract class BanningModule {
    @Module
    companion object {
        @Provides
        @JvmStatic
        fun provideTextProvider(
            interactor: BanningFragment,
        ): DehkhodaTextResolver<BanningTexts, BanningDehkhodaKeys> {
            // The `!!` throws if the fragment's resourceProvider is still null at injection time,
            // so it has to be set before this binding is resolved.
            return DehkhodaTextResolver(
                interactor.resourceProvider!!,
                BanningDehkhodaKeys(),
                BanningTexts::class,
            )
        }

        /**
         * The binding is an unqualified String, so any plain String requested in this graph
         * resolves to this tag, including the featureTag parameter of provideDehkhoda.
         */
        @Provides
        @JvmStatic
        fun provideFeatureTag(): String = "banning"

        /**
         * Creates the provider through the container's Factory, passing the feature tag and the
         * interactor's interactorScope.
         */
        @Provides
        @JvmStatic
        fun provideDehkhoda(
            dehkhodaContainer: DehkhodaContainer,
            featureTag: String,
            interactor: BanningFragment,
        ): DehkhodaProvider = dehkhodaContainer.Factory().create(
            featureTag,
            interactor.interactorScope,
        )

        @Provides
        @JvmStatic
        fun composableHolders(): ComposableHolders = ComposableHoldersImpl()

        /**
         * The ComponentRouterBuilder is built on the same component that is passed as the first
         * argument.
         */
        @Provides
        @JvmStatic
        fun router(
            component: BanningComponent,
            interactor: BanningFragment,
            composableHolders: ComposableHolders,
        ): BanningRouter = BanningRouter(component, interactor, composableHolders, ComponentRouterBuilder(component))

        /**
         * Reads interactor.state.presenterHandler during construction, so the fragment's state
         * must already exist.
         */
        @Provides
        @JvmStatic
        fun presenterContract(
            composableHolders: ComposableHolders,
            interactor: BanningFragment,
        ): BanningView = SupportMessageChatView(
            ComposableHolderWrapper(composableHolders),
            interactor.state.presenterHandler,
        )

        /**
         * The producer starts from the injected initial state, and InteractorActionBinder binds
         * its actions back to the fragment.
         */
        @Provides
        @JvmStatic
        fun stateProducer(
            initialState: BanningUiState,
            interactor: BanningFragment,
        ): StateProducer<BanningUiState, BanningAction> = StateProducerImpl(
            initialState = initialState,
            actionBinders = InteractorActionBinder(interactor),
        )

        /**
         * The service is created from its interface class by the shared NetworkServiceBuilder.
         */
        @Provides
        @JvmStatic
        fun banningApi(
            networkServiceBuilder: NetworkServiceBuilder,
        ): BalyNetworkBanningApiService = networkServiceBuilder.build(
            BalyNetworkBanningApiService::class.java,
        )
    }
}
