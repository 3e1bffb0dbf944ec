/*
 * Wires the closed-tickets unit the way the open-tickets graph wires its own: Inject sets the data
 * provider, presenter, state, text provider and streams on the interactor. It overrides only
 * selectedTicketFlow and supportTicketingChatActions. Every other SupportParentComponent member,
 * supportCloseActions included, is forwarded to the parent.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.support.SupportTicketItem
import cab.snapp.driver.support.units.supportTicketChat.api.SupportTicketingChatActions
import dagger.Lazy
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The graph of the closed tickets (SupportClosedTicketModule's bindings): it takes the [parent]
 * graph of the unit that opens them and keeps the ticket picked and the stream its chat goes back
 * through.
 */
class SupportClosedTicketComponent(
    private val interactor: SupportClosedTicketFragment,
    private val uiState: SupportCloseTicketUiState,
    private val parent: SupportParentComponent,
) : Component2<SupportClosedTicketFragment, SupportDataProvider2>, SupportParentComponent by parent {

    private val composableHolders: ComposableHolders by lazy { SupportClosedTicketModule.composableHolders() }
    private val state by lazy { SupportClosedTicketModule.stateProducer(uiState, interactor) }
    private val router by lazy { SupportClosedTicketModule.router(this, interactor, composableHolders) }
    private val selectedTicket = SupportClosedTicketModule.selectedTicketFlow()
    /**
     * Graphs built on this one reach this stream, not the parent's, through the override below.
     */
    private val chatActions = SupportTicketModule.rideDetailsActions()

    fun router(): SupportTicketingChatRouter = router

    override fun selectedTicketFlow(): MutableSharedFlow<SupportTicketItem> = selectedTicket

    override fun supportTicketingChatActions(): MutableSharedFlow<SupportTicketingChatActions> = chatActions

    override fun Inject(interactor: SupportClosedTicketFragment) {
        // Inject(it) gives the provider the parent's ticketApiService before the interactor
        // receives it.
        interactor.dataProvider = SupportDataProvider2().also { Inject(it) }
        interactor.presenterProvider = Provider {
            SupportClosedTicketModule.presenterContract(composableHolders, interactor, Provider<WindowPreferencesApplier> { router.windowPreferencesApplier })
        }
        // Comes from the parent. When the parent is SupportActiveTicketComponent, this is that
        // graph's closedTicketActions flow, the one its interactor also holds.
        interactor.supportClosedTicketActions = parent.supportCloseActions()
        interactor.supportTicketingChatAction = chatActions
        interactor.state = state
        interactor.selectedTicketFlow = selectedTicket
        interactor.dehkhoda = parent.supportDehkhodaProvider()
        interactor.textProvider = Lazy { SupportClosedTicketModule.provideTextProvider(interactor) }
    }

    override fun Inject(dataProvider: SupportDataProvider2) {
        dataProvider.ticketApiService = parent.ticketApiService()
    }
}
