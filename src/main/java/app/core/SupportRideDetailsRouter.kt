package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.SupportCategory
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Router of a ride's support details: opens the subcategories the driver can ask about the ride
 * over the details, once they are loaded.
 */
class SupportRideDetailsRouter(
    component: SupportRideDetailsComponent,
    interactor: SupportRideDetailsInteractor,
    composableHolders: ComposableHolders,
    private val subcategoryBuilder: SupportSubcategoryBuilder,
) : ComposeRouter<SupportRideDetailsRouter, SupportRideDetailsInteractor>(component, interactor, composableHolders) {

    private val selectedCategory: MutableSharedFlow<SupportCategory> = component.selectedCategory()
    private var subcategoryTag: String? = null

    val windowPreferencesApplier = WindowPreferencesApplier2(this)

    fun isSupportSubcategoryAttached(): Boolean = isChildAttached(subcategoryTag)

    /** Loads the ride's subcategories and opens them; a failure shows the error instead. */
    fun attachSupportSubcategory() {
        val ride = lastValue(interactor.rideHistoryInfo) ?: return
        interactor.presenterScope.launch {
            runCatching {
                interactor.dataProvider.fetchRideSubcategories(ride, interactor.state.value.supportRideDetailsTextResource.rideHistoryDetailsTitle)
            }.onSuccess { category ->
                selectedCategory.emit(category)
                if (subcategoryTag == null) subcategoryTag = attachChild(subcategoryBuilder.buildComposeRouter(), SupportRideDetailsScreen.SUPPORT_SUB_CATEGORY_CONTAINER)
            }.onFailure {
                interactor.state.update { it.copy(showErrorMessage = true) }
            }
            interactor.state.update { it.copy(isSupportButtonLoading = false) }
        }
    }

    fun detachSupportSubcategory() {
        subcategoryTag?.let { detachChild(it) }
        subcategoryTag = null
    }
}
