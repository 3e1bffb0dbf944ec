/*
 * Sealed set of support-search events; the companion maps the search view's own event names onto
 * these cases, so OnSearchSubmit("x") yields SearchTermTyped("x") and OnSearchInputChange("x")
 * yields ShowLoading("x").
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory

sealed class SupportSearchEvent {
    data class SearchTermTyped(val searchTerm: String) : SupportSearchEvent()
    data class SearchResultItemClicked(val supportCategory: SupportSubcategory) : SupportSearchEvent()
    /**
     * Dismissed, Retry and ToastDismissed carry no data, so each is a singleton object.
     */
    object Dismissed : SupportSearchEvent()
    object Retry : SupportSearchEvent()
    data class ShowLoading(val searchTerm: String) : SupportSearchEvent()
    object ToastDismissed : SupportSearchEvent()

    /** The search view's events under the names it sends them by. */
    companion object {
        /**
         * These vals point at the same singletons, so OnCloseClick == Dismissed holds.
         */
        val OnCloseClick: SupportSearchEvent = Dismissed
        val OnErrorDismiss: SupportSearchEvent = ToastDismissed
        fun DetailNavigate(subcategory: SupportSubcategory): SupportSearchEvent = SearchResultItemClicked(subcategory)
        fun OnSearchInputChange(searchTerm: String): SupportSearchEvent = ShowLoading(searchTerm)
        fun OnSearchSubmit(searchTerm: String): SupportSearchEvent = SearchTermTyped(searchTerm)
    }
}
