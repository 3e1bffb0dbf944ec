/*
 * Wires a ride's support-details unit by hand. It delegates every SupportParentComponent member to
 * parent except selectedCategory and supportSubcategoryActions, which it replaces with its own
 * streams. It builds the holders, the state producer and the router lazily. Inject fills the
 * interactor's fields, and the view and text resolver are handed over as Provider and Lazy, so
 * they are built only when the interactor asks.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.SupportCategory
import cab.snapp.driver.support.units.supportSubcategory.api.SupportSubcategoryActions
import dagger.Lazy
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The graph of a ride's support details (SupportModule's bindings): it takes the [parent] graph of
 * the unit that shows the ride and keeps the category and the stream of the subcategory list it
 * opens.
 */
class SupportRideDetailsComponent(
    private val interactor: SupportRideDetailsInteractor,
    private val uiState: SupportRideDetailsUiState,
    private val parent: SupportParentComponent,
) : Component2<SupportRideDetailsInteractor, SupportSubcategoryPresenter>, SupportParentComponent by parent {

    /**
     * Lazy and kept in a field, so the view provider and the router share one holder instance.
     */
    private val composableHolders: ComposableHolders by lazy { SupportModule.composableHolders() }
    private val state by lazy { SupportModule.stateProducer(uiState, interactor) }
    private val router by lazy { SupportModule.router(this, interactor, composableHolders) }
    /**
     * Replay of 1 keeps the last category. SupportRideDetailsRouter emits the category before it
     * attaches the subcategory unit, so that unit still receives it when it starts collecting.
     */
    private val selectedCategory = MutableSharedFlow<SupportCategory>(replay = 1)
    /**
     * Its own stream rather than the parent's, so subcategory actions stop at this unit.
     */
    private val subcategoryActions = SupportModule.supportSubcategoryActions()

    fun router(): SupportRideDetailsRouter = router

    override fun selectedCategory(): MutableSharedFlow<SupportCategory> = selectedCategory

    override fun supportSubcategoryActions(): MutableSharedFlow<SupportSubcategoryActions> = subcategoryActions

    override fun Inject(interactor: SupportRideDetailsInteractor) {
        // The presenter is passed through the other Inject overload at once, so it has its
        // subcategory API service before the interactor can use it.
        interactor.dataProvider = SupportSubcategoryPresenter(parent.configManagerApi()).also { Inject(it) }
        // Built on each get, over the same holders the router uses.
        interactor.presenterProvider = Provider { SupportModule.presenterContract(composableHolders, interactor) }
        interactor.state = state
        interactor.supportSubcategoryActions = subcategoryActions
        // The ride and the ride-details actions come from the parent, so they are the streams of
        // the ride history unit that opened these details.
        interactor.rideDetailsActions = parent.rideDetailsActions()
        interactor.rideHistoryInfo = parent.rideHistoryInfo()
        interactor.selectedCategory = selectedCategory
        interactor.dehkhoda = parent.supportDehkhodaProvider()
        // Lazy, so the resolver is built from the interactor on first get, not during injection.
        interactor.textProvider = Lazy { SupportModule.provideTextProvider(interactor) }
    }

    override fun Inject(dataProvider: SupportSubcategoryPresenter) {
        dataProvider.subcategoryApiService = parent.supportSubcategoryApi()
    }
}
