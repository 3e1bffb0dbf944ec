/*
 * Attaches the ticket form as a child under the presenter's container key and detaches it. A
 * stored tag keeps at most one form attached at a time.
 */
package app.core

/** Router of a subcategory's transaction list: opens the ticket form about the picked transaction. */
class TransactionHistoryListRouter(
    component: SupportTransactionHistoryListComponent,
    interactor: SupportTransactionHistoryListInteractor,
    composableHolders: ComposableHolders,
) : ComposeRouter<TransactionHistoryListRouter, SupportTransactionHistoryListInteractor>(component, interactor, composableHolders) {

    private val submitTicketBuilder = SupportSubmitTicketBuilder(component)
    /**
     * This is null while no form is attached and holds the tag that attachChild returned while one
     * is.
     */
    private var submitTicketTag: String? = null

    val windowPreferencesApplier = WindowPreferencesApplier2(this)

    fun attachSupportSubmitTicket() {
        // The null check makes a second call a no-op instead of stacking another form.
        if (submitTicketTag == null) submitTicketTag = attachChild(submitTicketBuilder.buildComposeRouter(), TransactionHistoryListPresenter.SUPPORT_SUBMIT_TICKET_CONTAINER)
    }

    fun detachSupportSubmitTicket() {
        // With no form attached this does nothing; either way the tag is reset so the form can be
        // attached again.
        submitTicketTag?.let { detachChild(it) }
        submitTicketTag = null
    }
}
