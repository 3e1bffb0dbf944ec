/*
 * Drives the support subcategory screen. A deep link with serialized ride-history or transaction
 * JSON is parsed with Gson, and the parsed item is passed to the data provider to fetch related
 * subcategories. Results, toasts and errors are written into the injected state producer, either
 * with copy or through reducers. Close, back and item selection are emitted on injected shared
 * flows. Text resources arrive through onDehkhodaTextNotify and are copied into state, which the
 * deep-link path later reads for its titles.
 */
package app.core

import android.os.Bundle
import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.models.dataAccessLayer.entities.SupportCategory
import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory
import cab.snapp.driver.models.dataAccessLayer.entities.Transaction
import cab.snapp.driver.network.models.DataLayerError
import cab.snapp.driver.support.dehkhoda.SupportDehkhodaKey
import cab.snapp.driver.support.units.supportSubcategory.api.SupportSubcategoryActions
import cab.snapp.driver.support.units.supportSubcategory.textResource.SupportSubcategoryTextResource
import cab.snapp.driver.support.units.supportSubcategoryDetail.api.SupportSubcategoryDetailActions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.Lazy
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class SupportSubcategoryController :
    UnitPresenterBase<
        SupportSubcategoryController,
        SupportSubcategoryDetailComponent,
        SupportSubcategoryController.SupportSubcategoryViewContract,
        SupportSubcategoryDataProvider,
        SupportSubcategoryTextResource,
        SupportDehkhodaKey
    >() {

    // NAVIGATE_BACK is emitted here from close, from an unhandled back press, after an empty fetch
    // result and after a data-layer failure.
    @Inject
    lateinit var supportSubcategoryActions: MutableSharedFlow<SupportSubcategoryActions>

    @Inject
    lateinit var supportSubcategoryDetailActions: MutableSharedFlow<SupportSubcategoryDetailActions>

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<SupportSubcategoryTextResource, SupportDehkhodaKey>>

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    lateinit var selectedSupportSubject: MutableSharedFlow<SupportCategory>

    // Each tapped subcategory is emitted here by supportSubCategoryItem.
    @Inject
    lateinit var selectedSupportSubcategorySubject: MutableSharedFlow<SupportSubcategory>

    @Inject
    lateinit var rideHistoryInfo: MutableSharedFlow<RideHistoryInfo>

    // Every state change in this class goes through update, either with copy or by applying a
    // reducer and casting the result back to the state type.
    @Inject
    lateinit var state: StateProducer<SupportSubcategoryUiState, SubcategoryEvents>

    @Inject
    lateinit var gson: Gson

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // Presenter and interactor setup run in separate coroutines, while event collection is
        // registered in between, with a handler that calls back into this controller.
        presenterScope.launch { onAttachInit() }
        state.collectEvents(SupportSubcategoryEventHandler(this))
        interactorScope.launch { onInteractorInit() }
    }

    override val savedInstanceState: Bundle? = null

    override val savedInstanceTag: String = "SupportSubcategory_TAG"

    override fun onBackPressed(): Boolean {
        // When a child unit is attached, back is delegated to it. Otherwise this unit emits
        // NAVIGATE_BACK and reports the press as handled.
        return if (router.hasChild()) {
            super.onBackPressed()
        } else {
            // The emit is launched rather than awaited because onBackPressed has to return its
            // Boolean synchronously.
            interactorScope.launch {
                supportSubcategoryActions.emit(SupportSubcategoryActions.NAVIGATE_BACK)
            }

            true
        }
    }

    internal suspend fun closeClick() {
        supportSubcategoryActions.emit(SupportSubcategoryActions.NAVIGATE_BACK)
    }

    internal fun resetEmptySubcategoryToast() {
        state.update { SubcategoryToastReducer(6)(it) as SupportSubCategoryUiState }
    }

    internal fun resetSubCategoriesErrorToast() {
        state.update { SubcategoryToastReducer(7)(it) as SupportSubCategoryUiState }
    }

    internal fun supportSubCategoryItem(subcategory: SupportSubcategory) {
        interactorScope.launch {
            selectedSupportSubcategorySubject.emit(subcategory)
        }
    }

    // The kind and the parsed item go to the data provider together. A non-null title is stored in
    // state before the request starts.
    internal fun fetchSubcategoriesByRelation(kind: Int, title: String?, item: Any) {
        title?.let { title -> state.update { copy(loadSubcategories = title) } }
        presenterScope.launch {
            runCatching {
                dataProvider.fetchSubcategoriesByRelation(item, kind)
            }.onSuccess { response ->
                val subCategories = response.subCategories?.takeIf { it.isNotEmpty() }
                when {
                    subCategories != null -> {
                        state.update {
                            SupportSubcategoryLoadedReducer(SupportCategory(subCategories = subCategories), 0)(it) as SupportSubCategoryUiState
                        }
                    }

                    else -> {
                        state.update { SubcategoryToastReducer(8)(it) as SupportSubCategoryUiState }
                        supportSubcategoryActions.emit(SupportSubcategoryActions.NAVIGATE_BACK)
                    }
                }
            }.onFailure { error ->
                if (error is DataLayerError) {
                    if (error !is CancellationException) {
                        state.update { copy(loadingSubcategoriesError = error.message.orEmpty()) }
                    }
                    supportSubcategoryActions.emit(SupportSubcategoryActions.NAVIGATE_BACK)
                }
            }
        }
    }

    override fun onNewDeepLink(deepLink: DeepLink) {
        super.onNewDeepLink(deepLink)
        var deepLinkExtras = deepLink.extraData

        // Extras that hold neither data key are dropped, so the deep link is consumed without
        // starting a fetch.
        if (deepLinkExtras != null &&
            !deepLinkExtras.containsKey("transaction-deeplink-data-extra-key") &&
            !deepLinkExtras.containsKey("ride-history-deeplink-data-extra-key")
        ) {
            deepLinkExtras = null
        }

        if (deepLinkExtras !== null) {
            // 1 = ride history relation, 2 = transaction relation
            val kind: Int
            val json: String?
            if (deepLink.path2?.value == "support-transaction") {
                json = deepLinkExtras.getString("transaction-deeplink-data-extra-key", "")
                kind = 2
            } else {
                json = deepLinkExtras.getString("ride-history-deeplink-data-extra-key", "")
                kind = 1
            }

            val info = when (kind) {
                1 -> {
                    val rideHistory = gson.fromJson<RideHistoryInfo>(
                        json,
                        object : TypeToken<RideHistoryInfo>() {}.type
                    )
                    // The title is taken from whatever text resource is in state at this moment.
                    state.value.supportSubcategoryTextResource.supportSubcategoryRideTitle to rideHistory
                }

                2 -> {
                    val transaction = gson.fromJson<Transaction>(
                        json,
                        object : TypeToken<Transaction>() {}.type
                    )
                    state.value.supportSubcategoryTextResource.supportSubcategoryTransactionTitle to transaction
                }

                else -> null
            }

            // A null parse result skips the fetch.
            info?.takeIf { it.second != null }?.let {
                fetchSubcategoriesByRelation(
                    kind,
                    it.first,
                    it.second
                )
            }
        }

        // The deep link is consumed on every path, including when no fetch was started.
        consumeDeepLink()
    }

    override fun onDehkhodaTextNotify(supportSubcategoryTextResource: SupportSubcategoryTextResource) {
        super.onDehkhodaTextNotify(supportSubcategoryTextResource)
        // Storing the resource here is what later deep-link titles and the view read.
        state.update { copy(supportSubcategoryTextResource = supportSubcategoryTextResource) }
    }

    interface SupportSubcategoryViewContract : BaseView
}
