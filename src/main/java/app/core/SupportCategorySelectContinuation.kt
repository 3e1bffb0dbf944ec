/*
 * Publishes the chosen support category through the interactor's selectedCategory flow.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.SupportCategory

suspend fun SupportInteractor.selectCategory(supportCategory: SupportCategory) {
    selectedCategory.emit(supportCategory)
}
