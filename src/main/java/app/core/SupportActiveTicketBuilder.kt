package app.core

/** Builds the list of the driver's open tickets. */
class SupportActiveTicketBuilder(dependency: SupportParentComponent) : CallBuilder<SupportParentComponent>(dependency) {
    override fun build(): SupportActiveTicketRouter =
        SupportActiveTicketComponent(SupportActiveTicketInteractor(), SupportActiveTicketUiState(), parentDependency).router()
}

/** The open tickets' builder under the name the support router takes it by. */
typealias ActiveTicketBuilder = SupportActiveTicketBuilder
