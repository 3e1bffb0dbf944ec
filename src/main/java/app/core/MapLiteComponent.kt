/*
 * Wires the map lite unit by hand. Each instance lazily creates one holder set, one state producer
 * and one router. It fills the interactor and its data provider from the parent dependencies; the
 * builder calls create and then router.
 */
package app.core

import javax.inject.Provider

/** The map lite's component: router, state and view once per component, the map and position from the dashboard. */
class MapLiteComponent private constructor(
    private val interactor: MapLite,
    uiState: MapLiteUiState,
    private val dependencies: MapLiteDependencies,
) : Component2<MapLite, MapViewHelper> {
    private val composableHolders: ComposableHolders by lazy { ComposableHoldersImpl() }
    /**
     * Lazy, so every read shares one producer; it starts from the uiState given to create and
     * wraps the interactor in an InteractorActionBinder.
     */
    private val state: StateProducer<MapLiteUiState, MapLiteEvent> by lazy {
        StateProducerImpl(uiState, InteractorActionBinder(interactor))
    }
    private val router by lazy { MapLiteRouter(this, interactor, composableHolders) }

    fun router(): MapLiteRouter = router

    override fun Inject(interactor: MapLite) {
        // Each interactor injection makes a new MapViewHelper and fills it through the overload
        // below before handing it over.
        ViewModelMembersInjector.injectDataProvider(interactor, MapViewHelper().also { Inject(it) })
        // The Provider waits to build the presenter until it is asked; each get calls
        // presenterContract with the shared holders.
        ViewModelMembersInjector.injectPresenterProvider(interactor, Provider<MapLite.MapPresenter> {
            PresenterModule4.Companion.presenterContract(composableHolders, interactor)
        })
        interactor.state = state
        interactor.mapModule = dependencies.mapModule()
    }

    override fun Inject(dataProvider: MapViewHelper) {
        dataProvider.setLocationUtil(dependencies.locationUtil())
        dataProvider.setMapRepository(dependencies.mapRepository())
        dataProvider.setOfferRepository(dependencies.offerRepository())
        dataProvider.setSharedPreferencesManager(dependencies.sharedPreferencesManager())
    }

    companion object {
        fun create(interactor: MapLite, uiState: MapLiteUiState, dependencies: MapLiteDependencies) =
            MapLiteComponent(interactor, uiState, dependencies)
    }
}
