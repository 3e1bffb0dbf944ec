/*
 * Handles emitted search-category list actions: navigate-back detaches the list, others are
 * ignored.
 */
package app.core

import cab.snapp.driver.support.units.supportSearchCategory.api.SupportSearchCategoryListActions
import kotlinx.coroutines.flow.FlowCollector

class SupportSearchCategoryCollector(
    private val interactor: SupportInteractor,
) : FlowCollector<SupportSearchCategoryListActions> {
    override suspend fun emit(value: SupportSearchCategoryListActions) {
        when (value) {
            SupportSearchCategoryListActions.NAVIGATE_BACK -> {
                (interactor.router as SupportRouter2).detachSearchCategoryList()
            }
            else -> Unit
        }
    }
}
