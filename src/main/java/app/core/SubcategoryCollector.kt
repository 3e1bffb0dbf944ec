package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * [SubcategoryCollector] is responsible for reducing the state of [SupportSubmitTicketInteractor] based on the changes to the [SupportSubcategory]
 * */
class SubcategoryCollector(private val interactor: SupportSubmitTicketInteractor) : FlowCollector<SupportSubcategory> {
    override suspend fun emit(value: SupportSubcategory) {
        // update retries on concurrent writes, so only selectedSubcategory changes and the other
        // fields keep their latest values.
        interactor.state.update { it.copy(selectedSubcategory = value) }
    }
}
