/*
 * Static bindings for the support search category list. They build a holder set, the view over
 * those holders and the interactor's presenter handler, a state producer bound to the interactor,
 * a text resolver, a subcategory-detail action stream and the router. presenterContract reads
 * interactor.state and provideTextProvider reads interactor.resourceProvider when they are called,
 * so those fields must be set first.
 */
package app.core

import cab.snapp.driver.support.dehkhoda.SupportDehkhodaKey
import cab.snapp.driver.support.units.supportSearchCategory.textResource.SupportSearchCategoryTextResource
import cab.snapp.driver.support.units.supportSubcategoryDetail.api.SupportSubcategoryDetailActions
import kotlinx.coroutines.flow.MutableSharedFlow

/** The bindings of the support search. */
object SupportModule3 {

    /**
     * Returns a new instance on every call, so the view and the router share holders only if
     * callers pass them the same instance.
     */
    @JvmStatic
    fun composableHolders(): ComposableHolders = ComposableHoldersImpl()

    /**
     * The holders are wrapped in ComposableHolderWrapper. The view sends its events through the
     * presenter handler of the interactor's state producer.
     */
    @JvmStatic
    fun presenterContract(
        composableHolders: ComposableHolders,
        interactor: SupportSearchCategoryListInteractor,
    ): SupportSearchCategoryListInteractor.SupportSearchCategoryListView =
        SupportSearchCategoryScreen(ComposableHolderWrapper(composableHolders), interactor.state.presenterHandler)

    /**
     * The producer starts from initialState and reaches the interactor through
     * InteractorActionBinder.
     */
    @JvmStatic
    fun stateProducer(
        initialState: SupportSearchCategoryUiState,
        interactor: SupportSearchCategoryListInteractor,
    ): StateProducer<SupportSearchCategoryUiState, SupportSearchEvent> = StateProducerImpl(initialState, InteractorActionBinder(interactor))

    /**
     * The !! throws a NullPointerException if interactor.resourceProvider is still null at this
     * call.
     */
    @JvmStatic
    fun provideTextProvider(interactor: SupportSearchCategoryListInteractor): DehkhodaTextResolver<SupportSearchCategoryTextResource, SupportDehkhodaKey> =
        DehkhodaTextResolver(interactor.resourceProvider!!, SupportDehkhodaKey(), SupportSearchCategoryTextResource::class)

    /** The detail opened from the search goes back through this stream. */
    @JvmStatic
    fun supportSubcategoryDetailActions(): MutableSharedFlow<SupportSubcategoryDetailActions> = MutableSharedFlow()

    /**
     * The router gets the component, the interactor and the holders as given, with no holders of
     * its own.
     */
    @JvmStatic
    fun router(
        component: SupportSearchCategoryListComponent,
        interactor: SupportSearchCategoryListInteractor,
        composableHolders: ComposableHolders,
    ): SupportSearchCategoryListRouter = SupportSearchCategoryListRouter(component, interactor, composableHolders)
}
