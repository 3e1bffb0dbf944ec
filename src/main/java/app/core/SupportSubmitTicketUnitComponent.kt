package app.core

import cab.snapp.driver.support.dehkhoda.SupportDehkhodaKey
import cab.snapp.driver.support.units.supportSubmitTicket.textResource.SupportSubmitTicketTextResource
import dagger.Lazy
import javax.inject.Provider

/** The graph of the ticket form: its own state and view, the rest from its opener's [parent]. */
class SupportSubmitTicketUnitComponent(
    private val interactor: SupportSubmitTicketInteractor,
    private val uiState: SupportSubmitTicketUiState,
    private val parent: SupportSubmitTicketDependencies,
) : Component2<SupportSubmitTicketInteractor, SupportSubmitTicketDataProvider> {

    private val composableHolders: ComposableHolders = ComposableHoldersImpl()
    private val state: StateProducer<SupportSubmitTicketUiState, TicketFormEvent> by lazy {
        StateProducerImpl(uiState, InteractorActionBinder(interactor))
    }
    private val router by lazy { SupportSubmitTicketRouter(this, interactor, composableHolders) }

    fun router(): SupportSubmitTicketRouter = router

    override fun Inject(interactor: SupportSubmitTicketInteractor) {
        interactor.dataProvider = SupportSubmitTicketDataProvider().also { Inject(it) }
        interactor.presenterProvider = Provider {
            SubmitTicketScreen(ComposableHolderWrapper(composableHolders), state.presenterHandler, Provider<WindowPreferencesApplier> { router.windowPreferencesApplier })
        }
        interactor.dehkhoda = parent.supportDehkhodaProvider()
        interactor.textProvider = Lazy {
            DehkhodaTextResolver(interactor.resourceProvider!!, SupportDehkhodaKey(), SupportSubmitTicketTextResource::class)
        }
        interactor.ticketRepository = parent.ticketRepository()
        interactor.supportSubmitTicketActions = parent.supportSubmitTicketActions()
        interactor.selectedSubcategory = parent.selectedSubcategory()
        interactor.state = state
    }

    override fun Inject(dataProvider: SupportSubmitTicketDataProvider) = Unit
}
