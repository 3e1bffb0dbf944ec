package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.SupportCategory
import cab.snapp.driver.support.units.supportSubcategory.textResource.SupportSubcategoryTextResource

/**
 * Every field has a default, so SupportSubCategoryUiState() is the state before any category,
 * error or text arrives.
 */
data class SupportSubCategoryUiState(
    val fillSupportSubcategoryData: SupportCategory? = null,
    val loadingSubcategoriesError: String = "",
    val loadSubcategories: String = "",
    val emptySubcategoryToast: Boolean = false,
    val supportSubcategoryTextResource: SupportSubcategoryTextResource = SupportSubcategoryTextResource()
)

/** The subcategory list's state under the name its interactor and view use. */
typealias SupportSubcategoryUiState = SupportSubCategoryUiState

/** The subcategory list's interactor under the name its helpers take it by. */
typealias SupportSubcategoryInteractor = SupportSubcategoryController
