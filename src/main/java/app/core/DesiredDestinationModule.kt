/*
 * Supplies the Dagger bindings for the desired-destination button feature: a composable holder,
 * the router, a state producer, the Dehkhoda provider and text resolver, the screen and the
 * network API service. The interactor sits at the centre of the graph. Its interactorScope,
 * resourceProvider, uiState handler and onActionTriggered callback feed the other bindings, so it
 * must be fully set up before they resolve.
 */
package app.core

import cab.snapp.driver.desireddestination.dehkhoda.DesiredDestinationKeyResource
import cab.snapp.driver.desireddestination.units.button.dehkhoda.DesiredDestinationButtonText
import cab.snapp.driver.desireddestination.units.button.network.BalyNetworkDesiredDestinationButtonApiService

import dagger.Module
import dagger.Provides

@Module
abstract class DesiredDestinationModule {

    @Module
    companion object {

        /**
         * Builds a new ComposableHolderImpl on each call; DaggerDesiredDestinationButtonComponent
         * keeps one, so the router and the view share it.
         */
        @JvmStatic
        @Provides
        fun composableHolders(): ComposableHolders = ComposableHolderImpl()

        @JvmStatic
        @Provides
        fun router(
            component: DesiredDestinationComponent,
            interactor: DesiredDestinationButtonInteractor,
            composableHolders: ComposableHolders
        ): DesiredDestinationRouter {
            return DesiredDestinationRouter(
                component = component,
                interactor = interactor,
                composableHolders = composableHolders,
            )
        }

        @JvmStatic
        @Provides
        fun stateProducer(
            initialState: DesiredDestinationButtonUiState,
            interactor: DesiredDestinationButtonInteractor
        ): StateProducer<DesiredDestinationButtonUiState, DesiredDestinationPresenter> {
            // The bound reference interactor::onActionTriggered sends every action the producer
            // handles to this one interactor instance.
            return StateProducerImpl(initialState, interactor::onActionTriggered)
        }

        /**
         * This is an unqualified String binding, so a second unqualified String binding in the
         * same component would clash with it.
         */
        @Provides
        fun provideFeatureTag(): String = "desiredDestination"

        /**
         * The provider comes from the container's inner Factory and is created with the
         * interactor's interactorScope as its scope.
         */
        @JvmStatic
        @Provides
        fun provideDesiredDehkhoda(
            dehkhodaContainer: DehkhodaContainer,
            featureTag: String,
            interactor: DesiredDestinationButtonInteractor
        ): DehkhodaProvider = dehkhodaContainer.Factory().create(
            featureTag = featureTag,
            scope = interactor.interactorScope
        )

        /**
         * The !! throws NullPointerException if the interactor's resourceProvider is still null
         * when this binding is requested.
         */
        @JvmStatic
        @Provides
        fun provideTextProvider(
            interactor: DesiredDestinationButtonInteractor
        ): DehkhodaTextResolver<DesiredDestinationButtonText, DesiredDestinationKeyResource> =
            DehkhodaTextResolver(
                interactor.resourceProvider!!,
                DesiredDestinationKeyResource(),
                DesiredDestinationButtonText::class
            )

        /**
         * The screen gets the holders through a ComposableHolderWrapper and receives events
         * through the presenterHandler of the interactor's uiState.
         */
        @JvmStatic
        @Provides
        fun presenterContract(
            composableHolders: ComposableHolders,
            interactor: DesiredDestinationButtonInteractor
        ): DesiredDestinationButtonInteractor.DesiredDestinationButtonView = DesiredDestinationScreen(
            ComposableHolderWrapper(composableHolders),
            interactor.uiState.presenterHandler
        )

        /**
         * The builder creates an implementation of the API interface from its Java class.
         */
        @JvmStatic
        @Provides
        fun desiredDestinationButtonApi(
            networkServiceBuilder: NetworkServiceBuilder
        ): BalyNetworkDesiredDestinationButtonApiService =
            networkServiceBuilder.build(BalyNetworkDesiredDestinationButtonApiService::class.java)
    }
}
