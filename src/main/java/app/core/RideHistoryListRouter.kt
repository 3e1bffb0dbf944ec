package app.core

/** Router of a subcategory's ride list: opens the ticket form about the picked ride over the list. */
class RideHistoryListRouter(
    component: SupportRideHistoryListComponent,
    interactor: RideHistoryListInteractor,
    composableHolders: ComposableHolders,
) : ComposeRouter<RideHistoryListRouter, RideHistoryListInteractor>(component, interactor, composableHolders) {

    private val submitTicketBuilder = SupportSubmitTicketBuilder(component)
    private var submitTicketTag: String? = null

    val windowPreferencesApplier = WindowPreferencesApplier2(this)

    fun attachSupportSubmitTicket() {
        if (submitTicketTag == null) submitTicketTag = attachChild(submitTicketBuilder.buildComposeRouter(), RideHistoryPresenter.SUPPORT_SUBMIT_TICKET_CONTAINER)
    }

    fun detachSupportSubmitTicket() {
        submitTicketTag?.let { detachChild(it) }
        submitTicketTag = null
    }
}
