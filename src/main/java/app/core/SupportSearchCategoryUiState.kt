/*
 * Immutable state for the support subcategory search screen: results, error, empty-result and
 * loading flags, plus text resources; the defaults describe an idle screen with no results.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory
import cab.snapp.driver.support.units.supportSearchCategory.textResource.SupportSearchCategoryTextResource

data class SupportSearchCategoryUiState(
    val searchResultFetched: List<SupportSubcategory>? = emptyList(),
    val showErrorMessage: Boolean = false,
    val fetchEmptyList: Boolean = false,
    val showLoading: Boolean = false,
    val supportSearchCategoryTextResource: SupportSearchCategoryTextResource = SupportSearchCategoryTextResource()
)
