/*
 * Wires the subcategory list's controller and delegates every SupportParentComponent member it
 * does not override to the parent. It overrides supportSubcategoryDetailActions, so the detail
 * opened from this list gets this component's own stream. The same stream goes into the
 * controller, whose onInteractorInit detaches the detail on NAVIGATE_BACK. Holders, state and
 * router are built lazily, on first use.
 */
package app.core

import cab.snapp.driver.support.units.supportSubcategoryDetail.api.SupportSubcategoryDetailActions
import dagger.Lazy
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The graph of a category's subcategory list (SupportSubcategoryModule's bindings): it takes the
 * support unit's [parent] graph and keeps the stream its subcategory detail goes back through.
 */
class SupportSubcategoryListComponent(
    private val interactor: SupportSubcategoryController,
    private val uiState: SupportSubcategoryUiState,
    private val parent: SupportParentComponent,
) : Component2<SupportSubcategoryController, SupportSubcategoryDataProvider>, SupportParentComponent by parent {

    private val composableHolders: ComposableHolders by lazy { SupportSubcategoryModule.composableHolders() }
    private val state by lazy { SupportSubcategoryModule.stateProducer(uiState, interactor) }
    private val router by lazy { SupportSubcategoryModule.router(this, interactor, composableHolders) }
    /**
     * Built eagerly, unlike its neighbours, so there is exactly one instance. The override below
     * and Inject both hand out this one, which keeps the detail's emitter and the controller's
     * collector on the same flow.
     */
    private val detailActions: MutableSharedFlow<SupportSubcategoryDetailActions> =
        SupportSubcategoryModule.supportSubcategoryDetailActions()

    fun router(): SupportSubcategoryDetailComponent = router

    override fun supportSubcategoryDetailActions(): MutableSharedFlow<SupportSubcategoryDetailActions> = detailActions

    override fun Inject(interactor: SupportSubcategoryController) {
        // The data provider reads the parent's subcategory API. Inject(it) on it does nothing
        // here.
        interactor.dataProvider = SupportSubcategoryDataProvider(parent.supportSubcategoryApi()).also { Inject(it) }
        // The applier is a Provider that reads router only when asked, so the router is not built
        // while the presenter is made.
        interactor.presenterProvider = Provider {
            SupportSubcategoryModule.presenterContract(composableHolders, interactor, Provider<WindowPreferencesApplier> { router.windowPreferencesApplier })
        }
        interactor.supportSubcategoryActions = parent.supportSubcategoryActions()
        interactor.supportSubcategoryDetailActions = detailActions
        interactor.textProvider = Lazy { SupportSubcategoryModule.provideTextProvider(interactor) }
        interactor.dehkhoda = parent.supportDehkhodaProvider()
        // The category and subcategory flows are the parent's. onAttachInit collects the category,
        // and a picked subcategory is emitted into the second flow, where the detail reads it.
        interactor.selectedSupportSubject = parent.selectedCategory()
        interactor.selectedSupportSubcategorySubject = parent.selectedSubcategory()
        interactor.rideHistoryInfo = parent.rideHistoryInfo()
        // Reading the lazy state here builds the state producer, bound to this controller.
        interactor.state = state
        interactor.gson = parent.gson()
    }

    override fun Inject(dataProvider: SupportSubcategoryDataProvider) = Unit
}
