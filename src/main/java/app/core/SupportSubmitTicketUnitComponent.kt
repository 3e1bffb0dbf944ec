/*
 * Wires the ticket form's interactor. Its view parts and state are its own, while the text source,
 * ticket store, selected subcategory and back stream are taken unchanged from the opening unit's
 * dependencies. State and router are lazy, so they are built when Inject or the presenter first
 * reads them.
 */
package app.core

import dagger.Lazy
import javax.inject.Provider

/** The graph of the ticket form: its own state and view, the rest from its opener's [parent]. */
class SupportSubmitTicketUnitComponent(
    private val interactor: SupportSubmitTicketInteractor,
    private val uiState: SupportSubmitTicketUiState,
    private val parent: SupportSubmitTicketDependencies,
) : Component2<SupportSubmitTicketInteractor, SupportSubmitTicketDataProvider> {

    private val composableHolders: ComposableHolders = SupportTicketModule.composableHolders()
    private val state: StateProducer<SupportSubmitTicketUiState, TicketFormEvent> by lazy {
        SupportTicketModule.stateProducer(uiState, interactor)
    }
    private val router by lazy { SupportTicketModule.router(this, interactor, composableHolders) }

    fun router(): SupportSubmitTicketRouter = router

    override fun Inject(interactor: SupportSubmitTicketInteractor) {
        interactor.dataProvider = SupportSubmitTicketDataProvider().also { Inject(it) }
        // The applier wraps router in a Provider, so the router is built only once the presenter
        // asks for the applier.
        interactor.presenterProvider = Provider {
            SupportTicketModule.presenterContract(composableHolders, interactor, Provider<WindowPreferencesApplier> { SupportTicketModule.windowPreferencesApplier(router) })
        }
        interactor.dehkhoda = parent.supportDehkhodaProvider()
        interactor.textProvider = Lazy {
            SupportTicketModule.provideTextProvider(interactor)
        }
        interactor.ticketRepository = parent.ticketRepository()
        // This is the opener's stream. When a transaction list opens the form, it is the same flow
        // that list's interactor collects.
        interactor.supportSubmitTicketActions = parent.supportSubmitTicketActions()
        interactor.selectedSubcategory = parent.selectedSubcategory()
        // Reading the lazy state here creates its producer with this interactor.
        interactor.state = state
    }

    /**
     * The form's data provider has nothing to inject.
     */
    override fun Inject(dataProvider: SupportSubmitTicketDataProvider) = Unit
}
