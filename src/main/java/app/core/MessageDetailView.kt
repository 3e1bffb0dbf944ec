/*
 * Shows one notification-center message and keeps its screen state current. On attach, it connects
 * the state producer to an event collector, starts a presenter coroutine and collects selected
 * items from an injected shared flow. Each item is stored, pushed into the state for display, and
 * reported as seen in a separate coroutine. Text resource updates go into the same state, and back
 * navigation is emitted as an action on a shared flow for the parent to handle.
 */
package app.core

import android.annotation.SuppressLint
import android.os.Bundle
import cab.snapp.driver.messages.dehkhoda.MessagesKeyResource
import cab.snapp.driver.messages.units.fullScreen.image.api.FullScreenImageActions
import cab.snapp.driver.messages.units.messageDetail.api.MessageDetailActions
import cab.snapp.driver.messages.units.messageDetail.messageDetailTextResource.MessageDetailTextResource
import cab.snapp.driver.models.dataAccessLayer.entities.notification.NotificationCenterItem
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class MessageDetailView :
    UnitPresenterBase<MessageDetailView,
        MessageDetailRouter,
        MessageDetailView.MessageDetailScreen,
        MessageDetailDataProvider,
        MessageDetailTextResource,
        MessagesKeyResource>() {

    interface MessageDetailScreen :
        BaseView {
        override fun onAttach()
        override fun onDetach()
        override val navigatorContainer: NavigatorContainer
        override val composeViewConstructor: ComposeViewConstructor
    }

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<MessageDetailTextResource, MessagesKeyResource>>

    @Inject
    @Named("FullScreenImageUrl")
    lateinit var fullScreenImageUrlFlow:
        MutableSharedFlow<String>

    @Inject
    lateinit var selectedMessageFlow:
        MutableSharedFlow<NotificationCenterItem>

    @Inject
    lateinit var messageDetailAction :
        MutableSharedFlow<MessageDetailActions>

    @Inject
    lateinit var fullScreenImageActions:
        MutableSharedFlow<FullScreenImageActions>

    @Inject
    lateinit var state:
        StateProducer<MessageDetailState, MessageDetailEvent>

    /**
     * Set only when the selected-message flow emits, so reading it before the first item arrives
     * throws UninitializedPropertyAccessException.
     */
    lateinit var messageDetail: NotificationCenterItem

    @SuppressLint("CheckResult")
    override fun onAttach(savedViewState: Bundle?) {
        // The base attach runs first, before events are collected and coroutines are launched in
        // presenterScope and interactorScope.
        super.onAttach(savedViewState)

        // binding event state to our presenter
        state.collectEvents(MessageDetailEventCollector(this))
        // attaching our coroutine presenter to lifecycle
        presenterScope.launch {
            MessageDetailPresenterCoroutine(this@MessageDetailView).run()
        }

        interactorScope.launch {
            // receiving currently selected notification item
            selectedMessageFlow.collect {
                // The try sits inside the collect lambda, so a failure on one item turns the state
                // into Dismiss while collection keeps going for later items.
                try {
                    messageDetail = it
                    updateMessage(it)
                    // after receiving message details marking it as seen
                    interactorScope.launch {
                        try {
                            // Uses the id of the item received by this collect call, so a newer
                            // item assigned meanwhile does not replace it.
                            dataProvider.sendSeenMessageIds(
                                it.id
                            )
                        } catch (e: Throwable) {
                            // marking as seen is best effort, failures are ignored
                        }
                    }
                } catch (e: Throwable) {
                    state.update(
                        MessageDetailState.Dismiss
                    )
                }
            }
        }
    }

    // Back first closes the full-screen picture when it is open.
    override fun onBackPressed(): Boolean {
        // Returning false leaves the back press to the caller when no full-screen image is
        // attached.
        if (!router.isFullScreenImageAttached) return false
        router.detachFullScreenImage()
        return true
    }

    override val savedInstanceTag: String
        get() = "MessageDetail_TAG"
    /**
     * Returns null, so this unit gives no state to save under the tag above.
     */
    override val savedInstanceState: Bundle?
        get() = null

    override fun onDehkhodaTextNotify(texts: MessageDetailTextResource) {
        // The base handling runs first, then the same texts are passed into the screen state as a
        // ChangeTextResource update.
        super.onDehkhodaTextNotify(texts)
        state.update(
            MessageDetailState.ChangeTextResource(
                texts
            )
        )
    }

    // asks the parent to navigate back from the message detail
    internal suspend fun onNavigationBackClicks() {
        messageDetailAction.emit(MessageDetailActions.NAVIGATION_BACK)
    }

    /**
     * Called once for each collected item; it wraps the item in ShowMessageDetail for the state
     * producer.
     */
    private fun updateMessage(item: NotificationCenterItem) {
        state.update(
            MessageDetailState.ShowMessageDetail(
                item
            )
        )
    }
}
