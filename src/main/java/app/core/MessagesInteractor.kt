/*
 * Runs the messages list. On attach it puts the driver's name into the UI state, routes screen
 * events, listens for the detail's back action, announces ATTACHED and starts the first page load.
 * loadNextPage fetches one page at a time and appends it to the state's list, using the loading
 * and endReachedList flags to skip overlapping or finished loads. A clicked message attaches the
 * detail through the router, is shown as read locally, and is then emitted on selectedMessageFlow.
 * Back presses go to child routers first, then close an open detail, and only then reach the base
 * class.
 */
package app.core

import android.os.Bundle
import cab.snapp.driver.messages.dehkhoda.MessagesKeyResource
import cab.snapp.driver.messages.units.message.messageTextResource.MessageTextResource
import cab.snapp.driver.messages.units.messageDetail.api.MessageDetailActions
import cab.snapp.driver.models.actions.MenuUnitsActions
import cab.snapp.driver.models.dataAccessLayer.entities.notification.NotificationCenterItem
import cab.snapp.driver.network.models.DataLayerError
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The driver's messages: pages of them (newest first) with the unread count; a message opens in
 * its detail, which marks it read.
 */
class MessagesInteractor :
    UnitPresenterBase<MessagesInteractor, MessagesRouter, MessagesInteractor.MessagesView, MessagesDataProvider, MessageTextResource, MessagesKeyResource>() {

    @Inject
    lateinit var state: StateProducer<MessagesUiState, NotificationEvents>

    @Inject
    lateinit var messagesActions: MutableSharedFlow<MenuUnitsActions>

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var selectedMessageFlow: MutableSharedFlow<NotificationCenterItem>

    @Inject
    lateinit var messageDetailActions: MutableSharedFlow<MessageDetailActions>

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<MessageTextResource, MessagesKeyResource>>

    override val savedInstanceTag: String get() = "Messages_TAG"

    /**
     * Always null, so nothing is saved under the tag.
     */
    override val savedInstanceState: Bundle? get() = null

    /** The scope the screen's events are collected in. */
    fun onActionTriggered(): CoroutineScope = presenterScope

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        state.update { it.copy(driverName = profileRepository.getDriverName().orEmpty()) }
        // A LoadMore or Retry that comes while a load runs, or after the list has ended, does
        // nothing because of the guard in loadNextPage.
        state.collectEvents { event ->
            when (event) {
                NotificationEvents.BackClicked -> MessagesBackButtonHandler(this).onBackButtonClicks()
                NotificationEvents.LoadMore, NotificationEvents.Retry -> loadNextPage()
                is NotificationEvents.MessageClicked -> openMessage(event.item)
            }
        }
        interactorScope.launch {
            // Only NAVIGATION_BACK is acted on; other detail actions are ignored.
            messageDetailActions.collect { action ->
                if (action == MessageDetailActions.NAVIGATION_BACK) router.detachMessageDetail()
            }
        }
        interactorScope.launch { messagesActions.emit(MenuUnitsActions.ATTACHED) }
        presenterScope.launch { loadNextPage() }
    }

    override fun onBackPressed(): Boolean {
        if (router.anyChildHandleBackPress()) return true
        if (router.isMessageDetailAttached) {
            router.detachMessageDetail()
            return true
        }
        return super.onBackPressed()
    }

    override fun onDehkhodaTextNotify(texts: MessageTextResource) {
        super.onDehkhodaTextNotify(texts)
        state.update { it.copy(messageTextResource = texts) }
    }

    override fun onDetach() {
        super.onDetach()
        interactorScope.launch { messagesActions.emit(MenuUnitsActions.DETACHED) }
    }

    /** The page after the last one shown, with the unread count; an empty page ends the list. */
    private suspend fun loadNextPage() {
        val current = state.value
        if (current.loading || current.endReachedList) return
        // Loading goes on and the last error is cleared before the requests, so a failed page can
        // be retried from a clean state.
        state.update { it.copy(loading = true, error = null) }
        try {
            // With page 2 shown, for example, page 3 is fetched. The page number is stored only
            // after success, so a failed load retries the same number.
            val page = current.page + 1
            val messages = dataProvider.fetchMessages(page)
            val unread = dataProvider.getUnreadCount().count ?: 0
            // The list comes from the latest state, not from the snapshot, so an item marked read
            // during the fetch keeps that mark.
            state.update {
                it.copy(
                    messageList = it.messageList + messages,
                    page = page,
                    endReachedList = messages.isEmpty(),
                    unreadCount = unread,
                    loading = false,
                )
            }
        } catch (e: DataLayerError) {
            // Only DataLayerError is caught. The list and page stay as they were, and clearing
            // loading lets Retry run again.
            state.update { it.copy(loading = false, error = e) }
        }
    }

    /** Opens [item]'s detail; an unread one shows as read (the detail marks it so on the server). */
    private suspend fun openMessage(item: NotificationCenterItem) {
        router.attachMessageDetail()
        if (!item.isRead) {
            // Every entry with the item's id becomes read, and the count drops by one but not
            // below zero, so 0 stays 0.
            state.update { s ->
                s.copy(
                    messageList = s.messageList.map { if (it.id == item.id) it.copy(isRead = true) else it },
                    unreadCount = (s.unreadCount - 1).coerceAtLeast(0),
                )
            }
        }
        selectedMessageFlow.emit(item)
    }

    /** The messages view. */
    interface MessagesView : BaseView
}
