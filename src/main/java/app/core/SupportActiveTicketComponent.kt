/*
 * Wires the open-tickets unit: Inject builds the interactor's data provider, presenter and text
 * provider, and sets its state and the streams it shares with its parent and its children. Through
 * `SupportParentComponent by parent`, every parent member it does not override is forwarded to the
 * parent. selectedTicketFlow, supportTicketingChatActions and supportCloseActions instead return
 * this graph's own streams, so graphs built on top of it read and write those rather than the
 * parent's. Router, state and holders sit behind by lazy, so each is built at most once per
 * component, on first use.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.support.SupportTicketItem
import cab.snapp.driver.support.units.supportClosedTicket.api.SupportClosedTicketActions
import cab.snapp.driver.support.units.supportTicketChat.api.SupportTicketingChatActions
import dagger.Lazy
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The graph of the open tickets (SupportActiveTicketModule's bindings): it takes the support
 * unit's [parent] graph and keeps the ticket picked and the streams its chat and the closed
 * tickets go back through.
 */
class SupportActiveTicketComponent(
    private val interactor: SupportActiveTicketInteractor,
    private val uiState: SupportActiveTicketUiState,
    private val parent: SupportParentComponent,
) : Component2<SupportActiveTicketInteractor, SupportActiveTicketDataProvider>, SupportParentComponent by parent {

    private val composableHolders: ComposableHolders by lazy { SupportActiveTicketModule.composableHolders() }
    private val state by lazy { SupportActiveTicketModule.stateProducer(uiState, interactor) }
    private val router by lazy { SupportActiveTicketModule.router(this, interactor, composableHolders) }
    private val selectedTicket = SupportActiveTicketModule.selectedTicketFlow()
    private val chatActions = SupportActiveTicketModule.rideDetailsActions()
    /**
     * A fresh flow with default settings keeps no replay, so an emit that finds no collector
     * subscribed is lost.
     */
    private val closedTicketActions = MutableSharedFlow<SupportClosedTicketActions>()

    fun router(): SupportActiveTicketRouter = router

    override fun selectedTicketFlow(): MutableSharedFlow<SupportTicketItem> = selectedTicket

    override fun supportTicketingChatActions(): MutableSharedFlow<SupportTicketingChatActions> = chatActions

    override fun supportCloseActions(): MutableSharedFlow<SupportClosedTicketActions> = closedTicketActions

    override fun Inject(interactor: SupportActiveTicketInteractor) {
        // Inject(it) runs inside also, so the provider already has the parent's ticketApiService
        // when the interactor receives it.
        interactor.dataProvider = SupportActiveTicketDataProvider().also { Inject(it) }
        // The applier is reached through a Provider, so the router is built only when the
        // presenter first asks for it, not while Inject runs.
        interactor.presenterProvider = Provider {
            SupportActiveTicketModule.presenterContract(composableHolders, interactor, Provider<WindowPreferencesApplier> { router.windowPreferencesApplier })
        }
        interactor.dehkhoda = parent.supportDehkhodaProvider()
        interactor.textProvider = Lazy { SupportActiveTicketModule.provideTextProvider(interactor) }
        interactor.supportActiveTicketActions = parent.supportActiveActions()
        interactor.state = state
        // The same flow objects that the overrides above return, so the interactor and any graph
        // built on this one share them.
        interactor.selectedTicketFlow = selectedTicket
        interactor.supportTicketingChatActions = chatActions
        interactor.supportClosedTicketActions = closedTicketActions
    }

    override fun Inject(dataProvider: SupportActiveTicketDataProvider) {
        dataProvider.ticketApiService = parent.ticketApiService()
    }
}
