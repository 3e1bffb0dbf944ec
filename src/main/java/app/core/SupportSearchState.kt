package app.core

import cab.snapp.driver.support.units.supportSearchCategory.textResource.SupportSearchCategoryTextResource

/** The search's state under the name its view reads it by. */
typealias SupportSearchState = SupportSearchCategoryUiState

/** After the error toast is dismissed. */
val SupportSearchCategoryUiState.toastDismissedState: SupportSearchCategoryUiState get() = copy(showErrorMessage = false)

/** Before the driver has typed a term long enough to search. */
val SupportSearchCategoryUiState.passiveState: SupportSearchCategoryUiState
    get() = copy(searchResultFetched = emptyList(), fetchEmptyList = false, showLoading = false)

/** While the driver types a term, before it is searched. */
val SupportSearchCategoryUiState.searchHasTypedState: SupportSearchCategoryUiState
    get() = copy(fetchEmptyList = false, showLoading = true)

fun SupportSearchCategoryUiState.copy(texts: SupportSearchCategoryTextResource) = copy(supportSearchCategoryTextResource = texts)
