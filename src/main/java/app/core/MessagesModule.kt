/*
 * Supplies the Dagger bindings for the messages feature: a composable holder, the router with its
 * navigator, shared flows, a state producer, the Dehkhoda provider, a text resolver and the view.
 * The three shared flows carry the selected message, message detail actions and paging errors. The
 * interactor provides the scope, resource provider, state handler and action callback that the
 * other bindings are built from.
 */
package app.core

import cab.snapp.driver.messages.dehkhoda.MessagesKeyResource
import cab.snapp.driver.messages.units.message.messageTextResource.MessageTextResource
import cab.snapp.driver.messages.units.messageDetail.api.MessageDetailActions
import cab.snapp.driver.models.dataAccessLayer.entities.notification.NotificationCenterItem

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.flow.MutableSharedFlow

@Module
internal abstract class MessagesModule {

    @Module
    companion object {

        @JvmStatic
        @Provides
        fun composableHolders(): ComposableHolders = ComposableHolderImpl()

        /**
         * Each router gets a new MessagesNavigator built from the same component it receives.
         */
        @JvmStatic
        @Provides
        fun router(
            component: MessagesComponent,
            interactor: MessagesInteractor,
            composableHolders: ComposableHolders
        ): MessagesRouter = MessagesRouter(
            component = component,
            interactor = interactor,
            navigator = MessagesNavigator(component),
            composableHolders = composableHolders
        )

        /**
         * With replay = 1, a collector that subscribes late still receives the most recently
         * selected message.
         */
        @Provides
        fun provideSelectedMessageFlow(): MutableSharedFlow<NotificationCenterItem> =
            MutableSharedFlow(replay = 1)

        /**
         * This flow has no replay and no buffer. An emit with no collectors is dropped, and with
         * collectors it suspends until each of them has taken the value.
         */
        @Provides
        fun provideMessageDetailActions(): MutableSharedFlow<MessageDetailActions> =
            MutableSharedFlow()

        /**
         * Each error travels with a Boolean flag. With no replay, errors emitted before anyone
         * collects are lost.
         */
        @JvmStatic
        @Provides
        fun providePagingErrorFlow(): MutableSharedFlow<Pair<Throwable, Boolean>> = MutableSharedFlow()

        @JvmStatic
        @Provides
        fun stateProducer(
            initialState: MessagesUiState,
            interactor: MessagesInteractor
        ): StateProducer<MessagesUiState, NotificationEvents> =
            StateProducerImpl(initialState, interactor::onActionTriggered)

        /**
         * This is an unqualified String binding, so a second unqualified String binding in this
         * component would clash with it.
         */
        @Provides
        fun provideFeatureTag(): String = "message"

        @Provides
        fun provideDehkhoda(
            dehkhodaContainer: DehkhodaContainer,
            featureTag: String,
            interactor: MessagesInteractor
        ): DehkhodaProvider = dehkhodaContainer.Factory().create(
            featureTag = featureTag,
            scope = interactor.interactorScope
        )

        /**
         * The !! throws NullPointerException if the interactor's resourceProvider is still null
         * when this binding is requested.
         */
        @Provides
        fun provideTextProvider(
            interactor: MessagesInteractor
        ): DehkhodaTextResolver<MessageTextResource, MessagesKeyResource> = DehkhodaTextResolver(
            interactor.resourceProvider!!,
            MessagesKeyResource(),
            MessageTextResource::class
        )

        /**
         * The view gets the holders through a ComposableHolderWrapper and uses the
         * presenterHandler from the interactor's state.
         */
        @JvmStatic
        @Provides
        fun presenterContract(
            composableHolders: ComposableHolders,
            interactor: MessagesInteractor
        ): MessagesInteractor.MessagesView =
            MessagesViewImpl(ComposableHolderWrapper(composableHolders), interactor.state.presenterHandler)
    }
}
