/*
 * Drives a support screen that lets the driver close it, call a support number or open a Freshchat
 * conversation. On attach it logs a landing event, initialises ride data, pushes chat and call
 * availability into the state producer, and then handles UI events from that producer. Deep links
 * can override chat availability and supply a call number, which later Call events prefer over the
 * provider's number. Text updates are merged into the UI state, and detaching emits DETACHED to
 * the menu and disposes the data provider inside the interactor scope.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle

import cab.snapp.driver.models.actions.MenuUnitsActions
import cab.snapp.driver.support.message.R
import cab.snapp.driver.support.units.supportMessage.api.SupportMessageActions
import cab.snapp.driver.support.units.supportMessage.dehkhoda.SupportMessageDehkhodaKeys
import cab.snapp.driver.support.units.supportMessage.dehkhoda.SupportMessageTexts

import com.freshchat.consumer.sdk.Freshchat

import dagger.Lazy

import javax.inject.Inject

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * standalone only decides which action a Close event emits.
 */
class SupportMessageInteractor(private val standalone: Boolean) : UnitPresenterBase<SupportMessageInteractor, SupportMessageRouter, SupportMessageInteractor.SupportMessageView, SupportViewModel, SupportMessageTexts, SupportMessageDehkhodaKeys>() {

    interface SupportMessageView : BaseView {
        override val composeViewConstructor: ComposeViewConstructor

        override val navigatorContainer: NavigatorContainer

        override fun onAttach()

        override fun onDetach()
    }

    override val savedInstanceTag: String
        get() = "SupportMessage_TAG"
    override val savedInstanceState: Bundle?
        get() = null

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider
    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<SupportMessageTexts, SupportMessageDehkhodaKeys>>
    @Inject
    lateinit var state: StateProducer<SupportMessageUiState, SupportMessageEvent>
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var supportMessageActions: MutableSharedFlow<SupportMessageActions>

    @Inject
    lateinit var menuActions: MutableSharedFlow<MenuUnitsActions>

    /**
     * Set only from the tel parameter of a deep link; it stays set until a later deep link
     * supplies another tel value.
     */
    private var callNumber: String? = null

    @SuppressLint("CheckResult")
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        sendEvent(ClientEvent.Event("LandingPageClickedByDriver"))

        dataProvider.initRide()
        // Calling is shown only when the provider enables it and also has a number, so a null
        // number hides the option even when the flag is on.
        state.update(
            SupportMessageStateUpdate(
                isFreshChatEnabled = dataProvider.isSupportChatEnabled(),
                isCallEnabled = dataProvider.isSupportCallEnabled() && dataProvider.getCallCenterNumber() != null
            )
        )

        // The anonymous collector's emit is passed as a function reference, so each event the
        // state producer emits is handled by the when below.
        state.collectEvents(
            object : FlowCollector<SupportMessageEvent> {
                override suspend fun emit(value: SupportMessageEvent) {
                    when (value) {
                        // Standalone use asks for the screen to close; otherwise it reports itself
                        // as detached.
                        SupportMessageEvent.Close -> if (standalone) {
                            supportMessageActions.emit(SupportMessageActions.ACTION_CLOSE)
                        } else {
                            supportMessageActions.emit(SupportMessageActions.DETACHED)
                        }

                        SupportMessageEvent.Call -> {
                            sendEvent(ClientEvent.Event("CallCenterClickedByDriver"))
                            // A deep-link number is dialled without checking whether calling is
                            // enabled; the provider's number is used only when that flag is on,
                            // and nothing happens if both are missing.
                            callNumber?.let { router.openDial(it) } ?: run {
                                if (dataProvider.isSupportCallEnabled()) {
                                    dataProvider.getCallCenterNumber()?.let { number -> router.openDial(number) }
                                }
                            }
                        }

                        SupportMessageEvent.FreshChat -> {
                            sendEvent(ClientEvent.Event("FreshchatClickedByDriver"))
                            val profile = dataProvider.getProfile()
                            // Profile data is pushed to the chat SDK before the conversation
                            // opens; a failure here is swallowed so the opening steps below still
                            // run.
                            try {
                                if (profile != null) {
                                    Freshchat.getInstance(context)
                                        .setUserProperty(context.getString(R.string.user_type_key), FRESHCHAT_TAG_DRIVER)
                                    val rideIdChat = dataProvider.getRideId()
                                    if (rideIdChat != null) {
                                        Freshchat.getInstance(context)
                                            .setUserProperty(context.getString(R.string.ride_id_key), rideIdChat)
                                    }

                                    // Phone, first and last name are each set only when present;
                                    // the first argument of setPhone is read from a string
                                    // resource.
                                    if (profile.profile?.personalInfo != null) {
                                        val user = Freshchat.getInstance(context)
                                            .user
                                            .apply {
                                                profile.profile?.personalInfo?.cellphone?.let {
                                                    this.setPhone(context.getString(R.string.iraq_code), profile.profile?.personalInfo?.cellphone)
                                                }
                                                profile.profile?.personalInfo?.firstName?.let { setFirstName(profile.profile?.personalInfo?.firstName) }
                                                profile.profile?.personalInfo?.lastName?.let { setLastName(profile.profile?.personalInfo?.lastName) }
                                            }
                                        Freshchat.getInstance(context).setUser(user)
                                    }
                                }
                            } catch (_: Throwable) {
                                // The chat is opened even when the user data could not be set
                            }

                            // Without a profile the chat is not opened at all, though the click
                            // event was already logged; with one, the conversation tag depends on
                            // the AI flag.
                            if (profile != null) {
                                if (dataProvider.isSupportFreshChatAi()) {
                                    router.openFreshChat(context, listOf(FRESHCHAT_TAG_DRIVER_AI))
                                } else {
                                    router.openFreshChat(context, listOf(FRESHCHAT_TAG_DRIVER))
                                }
                            }
                        }
                    }
                }
            }::emit
        )
    }

    override fun onDetach() {
        // The menu emission, the provider disposal and the base detach run in this order inside a
        // coroutine, so they happen after onDetach itself returns.
        interactorScope.launch {
            menuActions.emit(MenuUnitsActions.DETACHED)
            dataProvider.dispose()
            super.onDetach()
        }
    }

    override fun onNewDeepLink(deepLink: DeepLink) {
        // Stays at the default when the link has no chat parameter; a present chat value that is
        // not exactly "true" or "false" also counts as true through the fallback below.
        var chatEnabled = DEFAULT_STATE_CHAT_FROM_DEEPLINK
        deepLink.rawData.substringAfter("landingsupport")
            .apply {
                if (isNotEmpty()) {
                    substring(1)
                        .split('&')
                        .forEach {
                            if (it.startsWith("chat=")) {
                                chatEnabled = it.substringAfter("chat=").toBooleanStrictOrNull() ?: true
                            }
                            if (it.startsWith("tel=")) {
                                callNumber = it.substringAfter("tel=")
                            }
                        }
                }
            }

        // Here call availability depends only on a non-empty deep-link number, not on the
        // provider's flag or number.
        state.update(SupportMessageStateUpdate(chatEnabled, !callNumber.isNullOrEmpty()))
        consumeDeepLink()
        super.onNewDeepLink(deepLink)
    }

    override fun onDehkhodaTextNotify(supportMessageTexts: SupportMessageTexts) {
        super.onDehkhodaTextNotify(supportMessageTexts)
        // copy keeps every other field of the current state and replaces only the texts.
        state.update { it.copy(supportMessageTexts = supportMessageTexts) }
    }

    companion object {
        /**
         * Sent both as the user-type property and as a conversation tag when the AI flag is off.
         */
        const val FRESHCHAT_TAG_DRIVER = "driver"
        const val FRESHCHAT_TAG_DRIVER_AI = "chat-bot-ai-rider"
        const val DEFAULT_STATE_CHAT_FROM_DEEPLINK = true
    }
}
