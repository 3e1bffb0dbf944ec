/*
 * Wires the ticket chat's presenter by giving SupportTicketChatMembersInjector one lambda per
 * member, then injecting them all. The ticket flow, back stream, ticket store and text source come
 * from the opener. The data provider, screen, state and router are made here, and the latter three
 * lazily.
 */
package app.core

import javax.inject.Provider

/**
 * The graph of a ticket's chat (SupportTicketingChatModule's bindings, filled in by
 * SupportTicketChatMembersInjector): its own state and view, the ticket and the rest from its
 * opener's [parent].
 */
class SupportTicketingChatComponent(
    private val interactor: SupportTicketingChatPresenter,
    private val uiState: SupportTicketingChatUiState,
    private val parent: SupportTicketingChatDependencies,
) : Component2<SupportTicketingChatPresenter, SupportTicketingChatDataProvider> {

    private val composableHolders: ComposableHolders by lazy { SupportTicketingChatModule.composableHolders() }
    private val state by lazy { SupportTicketingChatModule.stateProducer(uiState, interactor) }
    private val router by lazy { SupportTicketingChatModule.router(this, interactor, composableHolders) }

    fun router(): ComposableRouter = router

    override fun Inject(interactor: SupportTicketingChatPresenter) {
        // The lambdas are passed by position, so their order must follow create's parameters. Each
        // one defers building its member.
        SupportTicketChatMembersInjector.create(
            { SupportTicketingChatDataProvider().also { Inject(it) } },
            {
                // The screen sends events through the state's presenterHandler. Its applier
                // Provider reads router only when called.
                SupportTicketChatScreen(
                    ComposableHolderWrapper(composableHolders), state.presenterHandler, Provider<WindowPreferencesApplier> { router.windowPreferencesApplier },
                )
            },
            { parent.supportTicketingChatActions() },
            { parent.selectedTicketFlow() },
            { parent.ticketRepository() },
            { state },
            { parent.supportDehkhodaProvider() },
            { SupportTicketingChatModule.provideTextProvider(interactor) },
        ).injectMembers(interactor)
    }

    override fun Inject(dataProvider: SupportTicketingChatDataProvider) {
        // The chat API is built from the opener's network builder. This runs inside the data
        // provider lambda above, via also.
        dataProvider.supportTicketChatApiService = SupportTicketingChatModule.supportTicketChatApi(parent.networkServiceBuilder())
    }
}
