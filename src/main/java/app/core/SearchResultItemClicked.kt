/*
 * Emits the chosen subcategory on the interactor's subject first, then has the interactor's router
 * attach the subcategory detail screen.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory

class SearchResultItemClicked(
    private val interactor: SupportSearchCategoryListInteractor,
    private val supportSubcategory: SupportSubcategory
) {
    suspend operator fun invoke() {
        interactor.selectedSupportSubcategorySubject.emit(supportSubcategory)
        interactor.router.attachSupportSubcategoryDetail()
    }
}
