/*
 * Builds the messages unit's graph: create wraps the interactor, UI state and dependency in a
 * component. Its lazy properties each build one object on first read and then keep it. So the
 * router, state producer, selected-message and detail-action flows and dictionary are one per
 * component. Repositories are read from the dependency on every call. Inject(interactor) hands
 * these to the interactor through MessageDetailMembersInjector.
 */
package app.core

import cab.snapp.driver.messages.units.messageDetail.api.MessageDetailActions
import cab.snapp.driver.models.dataAccessLayer.entities.notification.NotificationCenterItem
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Implementation of [MessagesComponent]: router, state, view, dictionary and the flows it shares
 * with a message's detail once per component (MessagesModule), the rest from the dashboard.
 */
object DaggerMessagesComponent {
    @JvmStatic
    fun factory(): MessagesComponent.Factory = object : MessagesComponent.Factory {
        override fun create(
            interactor: MessagesInteractor,
            uiState: MessagesUiState,
            dependency: MessagesDependency,
            appComponent: AppComponent,
            networkComponent: AppComponent7,
        ): MessagesComponent = MessagesComponentImpl(interactor, uiState, dependency)
    }

    private class MessagesComponentImpl(
        private val interactor: MessagesInteractor,
        uiState: MessagesUiState,
        private val dependency: MessagesDependency,
    ) : MessagesComponent {
        /**
         * The router and every presenter contract take these holders, so the views and the router
         * work over the same ones.
         */
        private val composableHolders by lazy { MessagesModule.composableHolders() }
        private val state by lazy { MessagesModule.stateProducer(uiState, interactor) }
        /**
         * The router is given the component itself, so it can reach this component's accessors.
         */
        private val router by lazy { MessagesModule.router(this, interactor, composableHolders) }
        private val selectedMessageFlow by lazy { MessagesModule.provideSelectedMessageFlow() }
        private val messageDetailActions by lazy { MessagesModule.provideMessageDetailActions() }
        private val dehkhoda by lazy {
            MessagesModule.provideDehkhoda(dependency.dehkhodaContainer(), MessagesModule.provideFeatureTag(), interactor)
        }

        override fun router(): MessagesRouter = router

        override fun Inject(interactor: MessagesInteractor) {
            // Each lambda is a provider the injector reads. The data provider lambda makes and
            // fills a new MessagesDataProvider on each call. The presenter contract and text
            // provider use the interactor passed to this method, while the lazy state, router and
            // dictionary keep the one given to create.
            MessageDetailMembersInjector.create(
                { MessagesDataProvider().also { Inject(it) } },
                { MessagesModule.presenterContract(composableHolders, interactor) },
                { state },
                { dependency.messagesAction() },
                { dependency.profileRepository() },
                { selectedMessageFlow },
                { messageDetailActions },
                { dehkhoda },
                { MessagesModule.provideTextProvider(interactor) },
            ).injectMembers(interactor)
        }

        /**
         * The notification repository is read from the dependency at call time, not stored.
         */
        override fun Inject(dataProvider: MessagesDataProvider) {
            dataProvider.notificationsRepository = dependency.notificationRepository()
        }

        /**
         * The interactor receives this same flow, so emissions through this accessor reach it.
         */
        override fun selectedMessageFlow(): MutableSharedFlow<NotificationCenterItem> = selectedMessageFlow

        override fun messageDetailActions(): MutableSharedFlow<MessageDetailActions> = messageDetailActions

        override fun notificationRepository(): NotificationRepository = dependency.notificationRepository()

        override fun dehkhodaContainer(): DehkhodaContainer = dependency.dehkhodaContainer()
    }
}
