package app.core

/** Router of the ticket form; it opens nothing of its own. */
class SupportSubmitTicketRouter(
    component: SupportSubmitTicketUnitComponent,
    interactor: SupportSubmitTicketInteractor,
    composableHolders: ComposableHolders,
) : ComposeRouter<SupportSubmitTicketRouter, SupportSubmitTicketInteractor>(component, interactor, composableHolders) {

    val windowPreferencesApplier = WindowPreferencesApplier2(this)
}
