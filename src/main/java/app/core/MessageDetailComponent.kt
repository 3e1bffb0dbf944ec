/*
 * Wires a message's detail unit. The state producer, composable holders and router are made lazily
 * and shared through one component. Inject gives the interactor its data provider, screen
 * provider, dictionary, text resolver, flows and state, and it must run before the interactor uses
 * any of them. The component also serves as the full-screen picture's dependencies. The same two
 * flow objects go to both units, so a url the detail emits reaches the picture, and actions the
 * picture emits reach the detail.
 */
package app.core

import cab.snapp.driver.messages.dehkhoda.MessagesKeyResource
import cab.snapp.driver.messages.units.fullScreen.image.api.FullScreenImageActions
import dagger.Lazy
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A message's detail component: its router, state, view, dictionary and the flows it shares with
 * the full-screen picture once per component, the message and back flow from the list.
 */
class MessageDetailComponent private constructor(
    private val presenter: MessageDetailView,
    uiState: MessageDetailState,
    private val dependencies: MessageDetailDependencies,
) : Component2<MessageDetailView, MessageDetailDataProvider>, FullScreenImageDependencies {
    /**
     * Made on first use. After that, the router and every screen view share this one instance.
     */
    private val composableHolders: ComposableHolders by lazy { ComposableHoldersImpl() }
    /**
     * Starts from the uiState passed to create, so every screen sees one state stream through its
     * presenterHandler.
     */
    private val state: StateProducer<MessageDetailState, MessageDetailEvent> by lazy {
        StateProducerImpl(uiState, InteractorActionBinder(presenter))
    }
    /**
     * The component passes itself to FullScreenImageBuilder, which is how the picture unit gets
     * the two flows below.
     */
    private val router by lazy { MessageDetailRouter(this, presenter, composableHolders, FullScreenImageBuilder(this)) }

    // The picture's url is kept for the full-screen unit that attaches after it was chosen.
    private val fullScreenImageUrlFlow = MutableSharedFlow<String>(replay = 1)
    /**
     * This flow has no replay or buffer. An action emitted while nothing collects it is dropped,
     * and with a collector the emit waits until that collector takes it.
     */
    private val fullScreenImageActions = MutableSharedFlow<FullScreenImageActions>()

    fun router(): MessageDetailRouter = router

    override fun Inject(interactor: MessageDetailView) {
        ViewModelMembersInjector.injectDataProvider(interactor, MessageDetailDataProvider(dependencies.notificationRepository()))
        // Each get builds a new screen view. All of them share the same composable holders and
        // presenterHandler.
        ViewModelMembersInjector.injectPresenterProvider(interactor, Provider<MessageDetailView.MessageDetailScreen> {
            MessageDetailScreenView(ComposableHolderWrapper(composableHolders), state.presenterHandler)
        })
        // The dictionary lives in the interactor's scope under the messages feature tag.
        interactor.dehkhoda = dehkhodaContainer().Factory().create(MessagesModule.provideFeatureTag(), interactor.interactorScope)
        // The resolver is built on first get. interactor.resourceProvider must be set by then, or
        // the !! throws.
        interactor.textProvider = Lazy {
            DehkhodaTextResolver(interactor.resourceProvider!!, MessagesKeyResource(), cab.snapp.driver.messages.units.messageDetail.messageDetailTextResource.MessageDetailTextResource::class)
        }
        // This is the same instance fullScreenImageUrlFlow() hands the picture unit.
        interactor.fullScreenImageUrlFlow = fullScreenImageUrlFlow
        interactor.selectedMessageFlow = dependencies.selectedMessageFlow()
        interactor.messageDetailAction = dependencies.messageDetailActions()
        // This is the same instance fullScreenImageActions() hands the picture unit.
        interactor.fullScreenImageActions = fullScreenImageActions
        interactor.state = state
    }

    /** The data provider is built whole in [Inject]. */
    override fun Inject(dataProvider: MessageDetailDataProvider) {
    }

    /**
     * Returns the replaying url flow, so a picture unit attached after the emit still receives the
     * url.
     */
    override fun fullScreenImageUrlFlow(): MutableSharedFlow<String> = fullScreenImageUrlFlow

    override fun fullScreenImageActions(): MutableSharedFlow<FullScreenImageActions> = fullScreenImageActions

    /**
     * The dictionary container comes straight from the messages list's dependencies.
     */
    override fun dehkhodaContainer(): DehkhodaContainer = dependencies.dehkhodaContainer()

    companion object {
        // Each call makes a separate component with its own lazy state, router and flows.
        fun create(presenter: MessageDetailView, uiState: MessageDetailState, dependencies: MessageDetailDependencies) =
            MessageDetailComponent(presenter, uiState, dependencies)
    }
}
