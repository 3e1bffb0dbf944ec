package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory

/**
 * A closed set of search events, so a when over them can be exhaustive without an else branch.
 */
sealed class SupportSearchEvent {
    data class SearchTermTyped(val searchTerm: String) : SupportSearchEvent()
    data class SearchResultItemClicked(val supportCategory: SupportSubcategory) : SupportSearchEvent()
    object Dismissed : SupportSearchEvent()
    object Retry : SupportSearchEvent()
    data class ShowLoading(val searchTerm: String) : SupportSearchEvent()
}
