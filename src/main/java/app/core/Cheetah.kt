package app.core

import android.content.Context
import cab.snapp.cheetah_module.RideState
import cab.snapp.cheetah_module.data.request.CheetahRequestApi
import cab.snapp.eventmanager.Event
import cab.snapp.snapp_core_messaging.CoreMessaging
import cab.snapp.snapp_core_messaging.MessageRepository
import cab.snapp.snapp_core_messaging.model.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * The ride chat's client. [initMessagingForRide] opens the chat of a ride between the driver and
 * the passenger and loads it from the chat server; a passenger message arrives as a
 * [PASSENGER_MESSAGE] event, is fetched, marks the chat unread unless the driver is looking at it
 * ([onActive]) and is handed on in [passengerMessages]. Views ([RideChatView]) are bound with
 * [bindView]: they get the messages, the predefined texts and the connection state, and what they
 * send goes to the server.
 */
class Cheetah(
    val context: Context,
    private val requestApi: CheetahRequestApi,
    private val events: Flow<Event>,
    private val eventManagerActions: Flow<EventManagerAction>,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    val coreMessaging = CoreMessaging(MessageRepository(requestApi, scope))
    private val repository get() = coreMessaging.messageRepository

    private var rideId: String? = null
    private var driver: ChatUser? = null
    private var passenger: ChatUser? = null
    private val rideStates = HashMap<String, RideState>()
    private val predefined = MutableStateFlow<List<String>>(emptyList())
    private val connectivityError = MutableStateFlow(false)
    private val views = HashMap<RideChatView, Job>()
    private var eventsJob: Job? = null
    private val newPassengerMessages = MutableSharedFlow<Message>(extraBufferCapacity = 8)

    /** Passenger messages as they arrive. */
    val passengerMessages: SharedFlow<Message> get() = newPassengerMessages

    /** Whether the driver is looking at the chat screen. */
    var isActive = false
        private set

    /** Whether the last call to the chat server went through. */
    val isConnected: Boolean get() = repository.isConnectedToServer().value

    fun initMessagingForRide(rideId: String, driver: ChatUser, passenger: ChatUser) {
        this.driver = driver
        this.passenger = passenger
        if (this.rideId == rideId) return
        this.rideId = rideId
        repository.clearDataExceptChatIds(arrayOf(rideId))
        repository.initiateNewChat(rideId, driver.toUser())
        if (eventsJob == null) {
            eventsJob = scope.launch { events.collect { onEvent(it) } }
        }
        connect()
    }

    /** Loads the ride's messages and the predefined texts again. */
    fun connect() {
        val id = rideId ?: return
        scope.launch {
            val loaded = runCatching {
                repository.loadAllMessages(id)
                predefined.value = requestApi.getPredefinedMessages().texts.orEmpty()
            }.isSuccess
            connectivityError.value = !loaded
        }
    }

    fun retry() {
        connect()
    }

    fun findChat(rideId: String): Chat? = if (rideId.isNotEmpty() && rideId == this.rideId) Chat(rideId) else null

    fun changeRideState(rideId: String, state: RideState) {
        rideStates[rideId] = state
    }

    fun hasUnreadMessages(rideId: String, result: (Boolean) -> Unit) {
        repository.isUnread(rideId, result)
    }

    /** The driver opened the chat: what was written is read now. */
    fun onActive() {
        isActive = true
        rideId?.let { findChat(it)?.updateLastReadMessage() }
    }

    fun onInactive() {
        isActive = false
    }

    fun forceClearData() {
        views.values.forEach { it.cancel() }
        views.clear()
        eventsJob?.cancel()
        eventsJob = null
        rideId = null
        driver = null
        passenger = null
        rideStates.clear()
        predefined.value = emptyList()
        repository.clearDataExceptChatIds(emptyArray())
    }

    /** Drives [view] with the current ride's chat until [unbindView]. */
    fun bindView(view: RideChatView) {
        val id = rideId ?: return
        unbindView(view)
        view.rideId = id
        view.setCurrentUser(driver)
        passenger?.let { view.setOtherUserInfo(it) }
        view.updateListMessages(repository.getMessages(id))
        view.updateLastMessage(repository.isNewNotification(id))
        view.predefinedMessage(predefined)
        view.showSendMsgBtn()
        views[view] = scope.launch {
            launch { CheetahMessageCollector(view, this@Cheetah, view).collectPredefinedMessages() }
            launch { view.sendButtonClick().collect { text -> findChat(id)?.sendTextMessage(text) } }
            launch { predefined.collect { if (it.isEmpty()) view.hidePredefinedMessages() else view.showPredefinedMessages() } }
            launch {
                connectivityError.collect { failed ->
                    if (failed) view.showConnectivityErrorForDriver() else view.dismissConnectivityError()
                }
            }
        }
    }

    fun unbindView(view: RideChatView) {
        views.remove(view)?.cancel()
    }

    private suspend fun onEvent(event: Event) {
        val chatEvent = (event as? AckableEvent)?.takeIf { it.eventType == PASSENGER_MESSAGE } ?: return
        val id = rideId ?: return
        val eventRideId = runCatching { chatEvent.data?.asJsonObject?.get("ride_id")?.asString }.getOrNull()
        if (eventRideId != null && eventRideId != id) return
        fetchLatestMessageAsync(coreMessaging, id)
        val message = repository.isNewNotification(id).value
        if (isActive) findChat(id)?.updateLastReadMessage()
        if (message.id.isNotEmpty()) newPassengerMessages.emit(message)
    }

    /** The chat of one ride, as the driver writes in it. */
    inner class Chat(private val rideId: String) {
        private val me get() = (driver ?: ChatUser(cab.snapp.cheetah_module.model.UserType.DRIVER)).toUser()

        fun updateLastReadMessage() {
            repository.updateLastReadMessage(rideId, me)
        }

        fun sendTextMessage(text: String) {
            scope.launch {
                connectivityError.value = runCatching { repository.send(rideId, text) }.isFailure
            }
        }
    }

    companion object {
        /** The event type of a passenger's chat message: {"ride_id": ..., "message_id": ...}. */
        const val PASSENGER_MESSAGE = "passenger_message"
    }
}
