/*
 * Suspends collecting the interactor's search-category actions through a collector bound to it.
 */
package app.core

suspend fun SupportInteractor.collectSearchCategoryActions() {
    supportSearchCategoryListActions.collect(SupportSearchCategoryCollector(this))
}
