package app.core

/** Builds the ticket form about the subcategory (and the ride or transaction) its opener holds. */
class SupportSubmitTicketBuilder(dependency: SupportSubmitTicketDependencies) : CallBuilder<SupportSubmitTicketDependencies>(dependency) {
    override fun build(): SupportSubmitTicketRouter =
        SupportSubmitTicketUnitComponent(SupportSubmitTicketInteractor(), SupportSubmitTicketUiState(), parentDependency).router()
}
