package app.core

/**
 * [SupportSubmitTicketSubcategoryCollector] is responsible for collecting changes to the [SupportSubcategory] and forwarding them to the
 * state of [SupportSubmitTicketInteractor]
 * */
class SupportSubmitTicketSubcategoryCollector(private val interactor: SupportSubmitTicketInteractor) {
    /**
     * Suspends until selectedSubcategory completes. Each emission overwrites the selected
     * subcategory in the state.
     */
    suspend fun collectSubcategory() {
        interactor.selectedSubcategory.collect(SubcategoryCollector(interactor))
    }

    suspend operator fun invoke() = collectSubcategory()
}
