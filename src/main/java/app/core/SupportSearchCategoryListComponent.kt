/*
 * Wires the support search's interactor. The composable holders, state producer and router are
 * built lazily from SupportModule3. SupportParentComponent calls go to parent, but
 * supportSubcategoryDetailActions answers with this component's own flow. Inject then fills the
 * interactor's fields from parent, the module and that flow.
 */
package app.core

import cab.snapp.driver.support.units.supportSubcategoryDetail.api.SupportSubcategoryDetailActions
import dagger.Lazy
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The graph of the support search (SupportModule3's bindings): it takes the support unit's
 * [parent] graph and keeps the stream the detail it opens goes back through.
 */
class SupportSearchCategoryListComponent(
    private val interactor: SupportSearchCategoryListInteractor,
    private val uiState: SupportSearchCategoryUiState,
    private val parent: SupportParentComponent,
) : Component2<SupportSearchCategoryListInteractor, SupportSearchCategoryListDependencies>, SupportParentComponent by parent {

    private val composableHolders: ComposableHolders by lazy { SupportModule3.composableHolders() }
    private val state by lazy { SupportModule3.stateProducer(uiState, interactor) }
    /**
     * The router is created on the first router() call, and creating it also creates
     * composableHolders.
     */
    private val router by lazy { SupportModule3.router(this, interactor, composableHolders) }
    private val detailActions = SupportModule3.supportSubcategoryDetailActions()

    fun router(): SupportSearchCategoryListRouter = router

    override fun supportSubcategoryDetailActions(): MutableSharedFlow<SupportSubcategoryDetailActions> = detailActions

    override fun Inject(interactor: SupportSearchCategoryListInteractor) {
        // The dependencies take the parent's repository. The nested Inject call on them does
        // nothing, because that overload is empty.
        interactor.dataProvider = SupportSearchCategoryListDependencies(parent.supportRepository()).also { Inject(it) }
        interactor.presenterProvider = Provider { SupportModule3.presenterContract(composableHolders, interactor) }
        interactor.dehkhoda = parent.supportDehkhodaProvider()
        interactor.textProvider = Lazy { SupportSearchCategoryTextProviderFactory.provideTextProvider(interactor) }
        interactor.supportSearchCategoryListActions = parent.supportSearchCategoryListActions()
        // This is the same flow that supportSubcategoryDetailActions() returns. The interactor and
        // anything that asks this component for it therefore share one stream, created once per
        // component.
        interactor.supportSubcategoryDetailActions = detailActions
        interactor.selectedSupportSubcategorySubject = parent.selectedSubcategory()
        interactor.state = state
    }

    override fun Inject(dataProvider: SupportSearchCategoryListDependencies) = Unit
}
