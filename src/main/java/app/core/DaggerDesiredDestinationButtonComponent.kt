/*
 * Builds the desired-destination button component with Kotlin lazy properties instead of
 * providers, so the holders, state producer, router and dictionary are each made once, on first
 * access. Inject hands the members injector lambdas. The data provider, view contract and text
 * provider lambdas create new objects on every call; the rest return the lazy values or read the
 * dependency each time.
 */
package app.core

/**
 * Implementation of [DesiredDestinationComponent]: router, state, view, dictionary and API once per
 * component (DesiredDestinationModule), the flows from the dashboard.
 */
object DaggerDesiredDestinationButtonComponent {
    @JvmStatic
    fun factory(): DesiredDestinationComponent.Factory = object : DesiredDestinationComponent.Factory {
        override fun create(
            interactor: DesiredDestinationButtonInteractor,
            uiState: DesiredDestinationButtonUiState,
            dependency: DesiredDestinationButtonDependency,
            appComponent: AppComponent,
            networkComponent: AppComponent7,
        ): DesiredDestinationComponent = ComponentImpl(interactor, uiState, dependency, networkComponent)
    }

    private class ComponentImpl(
        private val interactor: DesiredDestinationButtonInteractor,
        uiState: DesiredDestinationButtonUiState,
        private val dependency: DesiredDestinationButtonDependency,
        private val networkComponent: AppComponent7,
    ) : DesiredDestinationComponent {
        private val composableHolders by lazy { DesiredDestinationModule.composableHolders() }
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first reads still make only one
         * state producer.
         */
        private val state by lazy { DesiredDestinationModule.stateProducer(uiState, interactor) }
        /**
         * Uses the lazy holders, so the router and the view contracts share one instance.
         */
        private val router by lazy { DesiredDestinationModule.router(this, interactor, composableHolders) }
        private val dehkhoda by lazy {
            DesiredDestinationModule.provideDesiredDehkhoda(dependency.dehkhodaContainer(), DesiredDestinationModule.provideFeatureTag(), interactor)
        }

        override fun router(): DesiredDestinationRouter = router

        override fun Inject(interactor: DesiredDestinationButtonInteractor) {
            DesiredDestinationMembersInjector2.create(
                { DesiredDestinationButtonDataProvider(DesiredDestinationButtonApiFactory.desiredDestinationButtonApi(networkComponent.networkServiceBuilder())) },
                { DesiredDestinationModule.presenterContract(composableHolders, interactor) },
                { dependency.desiredDestinationButtonActions() },
                { state },
                { dependency.desiredDestinationEventFlow() },
                { dehkhoda },
                { DesiredDestinationModule.provideTextProvider(interactor) },
                { dependency.createPasskeyAction() },
                { dependency.settingAction() },
            ).injectMembers(interactor)
        }

        /** The data provider is built whole in [Inject]. */
        override fun Inject(dataProvider: DesiredDestinationButtonDataProvider) {
        }
    }
}
