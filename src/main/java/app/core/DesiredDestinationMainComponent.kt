/*
 * Builds the desired-destination main screen's object graph by hand. Each lazy field is created on
 * first use and then shared for the component's lifetime. Inject hands the interactor a set of
 * provider lambdas through DesiredDestinationMembersInjector. Those lambdas build the data
 * provider, the screen, the text resolver and so on, and take the action flow and the map from the
 * dependency. The router and the screen share one ComposableHolders, and the screen reads the same
 * StateProducer the interactor drives.
 */
package app.core

import cab.snapp.driver.desireddestination.dehkhoda.DesiredDestinationKeyResource
import cab.snapp.driver.desireddestination.units.main.dehkhoda.DesiredDestinationMainText
import cab.snapp.driver.desireddestination.units.main.network.BalyNetworkDesiredDestinationApiService

/**
 * The desired-destination main screen's component: router, state, view, dictionary and API once per
 * component, the map and the dashboard's action flow from the dashboard (see DesiredDestinationMembersInjector).
 */
class DesiredDestinationMainComponent private constructor(
    private val interactor: DesiredDestinationMainInteractor,
    uiState: DesiredDestinationMainUiState,
    private val dependency: DesiredDestinationMainDependency,
) : Component2<DesiredDestinationMainInteractor, DesiredDestinationMainDataProvider> {
    private val composableHolders: ComposableHolders by lazy { ComposableHoldersImpl() }
    /**
     * Starts from the uiState given to create. Events reach the interactor through
     * InteractorActionBinder.
     */
    private val state: StateProducer<DesiredDestinationMainUiState, DesiredDestinationMainEvent> by lazy {
        StateProducerImpl(uiState, InteractorActionBinder(interactor))
    }
    /**
     * The router gets this component and the same composableHolders the screen wraps, so both work
     * on one holder set.
     */
    private val router by lazy { DesiredDestinationMainRouter(this, interactor, composableHolders) }
    private val dehkhoda by lazy {
        // The Dehkhoda instance is created with the feature tag and the interactor's
        // interactorScope, so its work is tied to that scope.
        dependency.dehkhodaContainer().Factory().create(DesiredDestinationModule.provideFeatureTag(), interactor.interactorScope)
    }

    fun router(): DesiredDestinationMainRouter = router

    override fun Inject(interactor: DesiredDestinationMainInteractor) {
        // Arguments are positional and must stay in the order
        // DesiredDestinationMembersInjector.create expects. Each lambda builds or returns its
        // object only when the injector calls it.
        DesiredDestinationMembersInjector.create(
            {
                // This lambda makes a new API service and a new data provider each time it is
                // invoked.
                DesiredDestinationMainDataProvider(
                    dependency.networkServiceBuilder().build(BalyNetworkDesiredDestinationApiService::class.java),
                    interactor,
                )
            },
            { DesiredDestinationMainScreen(ComposableHolderWrapper(composableHolders), state.presenterHandler) },
            { dependency.desiredDestinationMainActions() },
            { dependency.mapModule() },
            { state },
            { dehkhoda },
            { DehkhodaTextResolver(interactor.resourceProvider!!, DesiredDestinationKeyResource(), DesiredDestinationMainText::class) },
        ).injectMembers(interactor)
    }

    /** The data provider is built whole in [Inject]. */
    override fun Inject(dataProvider: DesiredDestinationMainDataProvider) {
    }

    companion object {
        /**
         * The constructor is private, so this is the only way to build the component.
         */
        fun create(interactor: DesiredDestinationMainInteractor, uiState: DesiredDestinationMainUiState, dependency: DesiredDestinationMainDependency) =
            DesiredDestinationMainComponent(interactor, uiState, dependency)
    }
}
