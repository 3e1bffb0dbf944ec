package app.core

/** Searches the help centre for [searchTerm] and shows what it found, or that nothing was found. */
internal suspend fun SupportSearchCategoryListInteractor.SearchSubcategories(searchTerm: String) {
    val found = dataProvider.search(searchTerm)
    state.update { it.copy(searchResultFetched = found, fetchEmptyList = found.isEmpty(), showLoading = false, showErrorMessage = false) }
}

/** Opens the detail of a subcategory the search found. */
internal suspend fun SupportSearchCategoryListInteractor.SearchResultItemClicked(supportSubcategory: cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory) =
    SearchResultItemClicked(this, supportSubcategory)()
