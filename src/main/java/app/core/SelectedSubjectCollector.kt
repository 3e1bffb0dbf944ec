/*
 * Takes each SupportCategory emitted by a flow and stores it in the interactor's state as
 * fillSupportSubcategoryData, replacing the previous value.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.SupportCategory
import kotlinx.coroutines.flow.FlowCollector

class SelectedSubjectCollector(
    private val interactor: SupportSubcategoryInteractor
) : FlowCollector<SupportCategory> {
    override suspend fun emit(value: SupportCategory) {
        interactor.state.update { it.copy(fillSupportSubcategoryData = value) }
    }
}
