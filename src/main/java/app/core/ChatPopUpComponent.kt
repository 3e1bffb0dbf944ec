/*
 * Builds the chat pop-up's graph from ChatPopUpDependencies. One state producer backs both the
 * view's presenter handler and the controller's uiState. One data provider, filled with the
 * parent's ride repository, state machine and chat client, is given to the controller twice. The
 * controller also gets the parent's chat actions and attach flow, a new flow for predefined
 * messages, the chat client and a text resolver.
 */
package app.core

import cab.snapp.driver.ride.units.chatPopUp.dehkhoda.ChatPopupTexts
import cab.snapp.driver.ride.units.online.dehkhoda.RideDehkhodaKeys
import dagger.internal.DoubleCheck
import kotlinx.coroutines.flow.MutableSharedFlow
import javax.inject.Provider

/** The chat pop-up's graph over the chat container's objects. */
class ChatPopUpComponent(
    interactor: ChatPopUpController,
    private val parent: ChatPopUpDependencies,
) : Component2<ChatPopUpController, ChatPopUpDataProvider> {

    private val composableHolders: ComposableHolders = ComposableHolderImpl()

    /**
     * Starts from a default ChatPopUpUiState; view events reach the controller through
     * InteractorActionBinder.
     */
    private val state: StateProducer<ChatPopUpUiState, PickerEvents> =
        StateProducerImpl(ChatPopUpUiState(), InteractorActionBinder(interactor))

    /**
     * Built lazily and filled as it is created, so dataProvider and chatPopUpDataProvider receive
     * the same filled instance.
     */
    private val dataProvider by lazy { ChatPopUpDataProvider().also { Inject(it) } }

    private val dehkhoda by lazy {
        parent.dehkhodaContainer().Factory().create(featureTag = "ride", scope = interactor.interactorScope)
    }

    private val router = InteractorComponent(this, interactor, composableHolders)

    fun router(): InteractorComponent = router

    override fun Inject(interactor: ChatPopUpController) {
        interactor.dataProvider = dataProvider
        interactor.chatPopUpDataProvider = dataProvider
        interactor.presenterProvider = Provider { ChatPopUpView(ComposableHolderWrapper(composableHolders), state.presenterHandler, interactor) }
        interactor.uiState = state
        interactor.rideChatActions = parent.chatActions()
        // This is a new flow with no replay and no buffer, so anything emitted while nothing
        // collects it is lost.
        interactor.sendPredefinedMessages = MutableSharedFlow()
        interactor.chatAttachFlowCollector = parent.chatAttachFlowCollector()
        interactor.cheetah = parent.cheetah()
        interactor.dehkhoda = dehkhoda
        // Like the container's resolver, it is built once on first get, and resourceProvider must
        // be set by then or the !! throws.
        interactor.textProvider = DoubleCheck.lazy(Provider { DehkhodaTextResolver(interactor.resourceProvider!!, RideDehkhodaKeys(), ChatPopupTexts::class) })
    }

    override fun Inject(dataProvider: ChatPopUpDataProvider) {
        dataProvider.rideRepository = parent.rideRepository()
        dataProvider.stateRepository = parent.stateRepository()
        dataProvider.cheetah = parent.cheetah()
    }
}
