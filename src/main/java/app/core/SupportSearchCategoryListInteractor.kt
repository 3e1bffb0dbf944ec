/*
 * Drives the support search screen. Collected UI events become state updates, search launches and
 * navigation actions emitted on shared flows. A second collector listens for subcategory-detail
 * actions and detaches that child when it navigates back. Text updates from the text resolver are
 * merged into the UI state.
 */
package app.core

import android.annotation.SuppressLint
import android.os.Bundle
import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory
import cab.snapp.driver.support.dehkhoda.SupportDehkhodaKey
import cab.snapp.driver.support.units.supportSearchCategory.api.SupportSearchCategoryListActions
import cab.snapp.driver.support.units.supportSearchCategory.textResource.SupportSearchCategoryTextResource
import cab.snapp.driver.support.units.supportSubcategoryDetail.api.SupportSubcategoryDetailActions
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class SupportSearchCategoryListInteractor :
    UnitPresenterBase<SupportSearchCategoryListInteractor, SupportSearchCategoryListRouter, SupportSearchCategoryListInteractor.SupportSearchCategoryListView, SupportSearchCategoryListDependencies, SupportSearchCategoryTextResource, SupportDehkhodaKey>() {

    companion object {
        /**
         * This is the minimum search length. For example, "ab" (2 characters) resets to
         * passiveState, while "abc" (3) starts a search.
         */
        const val SEARCH_TERM_LENGTH = 3
        const val WAITING_TIME = 2000L
    }

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<SupportSearchCategoryTextResource, SupportDehkhodaKey>>

    @Inject
    lateinit var supportSearchCategoryListActions: MutableSharedFlow<SupportSearchCategoryListActions>

    @Inject
    lateinit var supportSubcategoryDetailActions: MutableSharedFlow<SupportSubcategoryDetailActions>

    @Inject
    lateinit var selectedSupportSubcategorySubject: MutableSharedFlow<SupportSubcategory>

    /**
     * Holds the screen's UI state and its event stream. Every visible change in this interactor
     * goes through state.update.
     */
    @Inject
    lateinit var state: StateProducer<SupportSearchCategoryUiState, SupportSearchEvent>

    override val savedInstanceTag: String = "SupportSearchCategoryList_TAG"

    override val savedInstanceState: Bundle? = null

    @SuppressLint("CheckResult")
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // The handler calls the suspending emit directly, so it runs inside a coroutine.
        state.collectEvents { event ->
            when (event) {
                is SupportSearchEvent.ToastDismissed -> {
                    state.update { toastDismissedState }
                }

                is SupportSearchEvent.Dismissed -> {
                    supportSearchCategoryListActions.emit(SupportSearchCategoryListActions.NAVIGATE_BACK)
                }

                is SupportSearchEvent.SearchTermTyped -> {
                    if (event.searchTerm.length >= SEARCH_TERM_LENGTH) {
                        // Each qualifying term launches a new search in presenterScope, and
                        // nothing here cancels earlier searches.
                        presenterScope.launch { SearchSubcategories(event.searchTerm) }
                    } else {
                        // Terms that are too short clear results by returning to passiveState.
                        state.update { passiveState }
                    }
                }

                is SupportSearchEvent.SearchResultItemClicked -> {
                    // Item clicks run in interactorScope, not presenterScope.
                    interactorScope.launch { SearchResultItemClicked(event.supportCategory) }
                }

                is SupportSearchEvent.Retry -> Unit

                is SupportSearchEvent.ShowLoading -> {
                    // Only an empty term counts as passive. A single character already switches to
                    // searchHasTypedState.
                    if (event.searchTerm.isEmpty()) state.update { passiveState } else state.update { searchHasTypedState }
                }
            }
        }

        // This collector is independent of the event collector. Collecting a shared flow never
        // completes, so it lives until interactorScope is cancelled.
        interactorScope.launch {
            supportSubcategoryDetailActions.collect {
                when (it) {
                    // NAVIGATE_BACK is the only action handled here; every other action is
                    // ignored.
                    SupportSubcategoryDetailActions.NAVIGATE_BACK -> {
                        router.detachSupportSubcategoryDetail()
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun onDehkhodaTextNotify(texts: SupportSearchCategoryTextResource) {
        super.onDehkhodaTextNotify(texts)
        // copy replaces only texts and keeps the rest of the current state.
        state.update { it.copy(texts = texts) }
    }

    interface SupportSearchCategoryListView : BaseView
}
