/*
 * A Dagger module that wires up the submit-ticket screen. It provides a state producer seeded with
 * the initial UI state and driven by the interactor, the screen contract, a text resolver, two
 * shared flows, the router and a ComposableHolders instance. Every provider sits in the companion
 * object. The WindowPreferencesApplier comes from the router, and the screen receives it through a
 * Provider, so it is only resolved when the screen calls get().
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.support.SupportTicketItem
import cab.snapp.driver.support.dehkhoda.SupportDehkhodaKey
import cab.snapp.driver.support.units.supportSubmitTicket.textResource.SupportSubmitTicketTextResource
import cab.snapp.driver.support.units.supportTicketChat.api.SupportTicketingChatActions
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableSharedFlow

@Module
internal abstract class SupportTicketModule {

    @Module
    companion object {

        @JvmStatic
        @Provides
        fun stateProducer(initialState: SupportSubmitTicketUiState,
                          interactor: SupportSubmitTicketInteractor): StateProducer<SupportSubmitTicketUiState, TicketFormEvent> = StateProducerImpl(
            initialState = initialState,
            actionBinders = InteractorActionBinder(interactor)
        )

        @Provides
        fun presenterContract(
            composableHolders: ComposableHolders,
            interactor: SupportSubmitTicketInteractor,
            windowPreferencesApplier: Provider<WindowPreferencesApplier>,
        ): ScreenContract =
            SubmitTicketScreen(
                navigatorContainer = ComposableHolderWrapper(composableHolders),
                presenterHandler = interactor.state.presenterHandler,
                windowPreferencesApplier = windowPreferencesApplier,
            )

        /**
         * The interactor's resourceProvider must already be set when this binding is resolved; if
         * it is null, the !! throws and the injection fails.
         */
        @JvmStatic
        @Provides
        fun provideTextProvider(interactor: SupportSubmitTicketInteractor)
                : DehkhodaTextResolver<
                SupportSubmitTicketTextResource,
                SupportDehkhodaKey> =
            DehkhodaTextResolver(
                resourceProvider = interactor.resourceProvider!!,
                keys = SupportDehkhodaKey(),
                texts = SupportSubmitTicketTextResource::class
            )

        /**
         * With no replay and no buffer, an action emitted while nothing is collecting is dropped.
         * Because this provider has no scope annotation, each injection site gets its own new
         * flow.
         */
        @JvmStatic
        @Provides
        fun rideDetailsActions(): MutableSharedFlow<SupportTicketingChatActions> =
            MutableSharedFlow()

        /**
         * replay = 1 gives a late collector the most recently selected ticket straight away, and
         * null is a valid value.
         */
        @JvmStatic
        @Provides
        fun selectedTicketFlow(): MutableSharedFlow<SupportTicketItem?> =
            MutableSharedFlow(replay = 1)

        @JvmStatic
        @Provides
        fun router(
            component: SupportSubmitTicketUnitComponent,
            interactor: SupportSubmitTicketInteractor,
            composableHolders: ComposableHolders,
        ): SupportSubmitTicketRouter =
            SupportSubmitTicketRouter(
                component = component,
                composableHolders = composableHolders,
                interactor = interactor,
            )

        /**
         * This binding depends on the router, so resolving it builds the router along with the
         * component, interactor and holders the router needs.
         */
        @JvmStatic
        @Provides
        fun windowPreferencesApplier(supportSubmitTicketRouter: SupportSubmitTicketRouter)
                : WindowPreferencesApplier =
            supportSubmitTicketRouter.windowPreferencesApplier

        @JvmStatic
        @Provides
        fun composableHolders(): ComposableHolders = ComposableHoldersImpl()
    }
}
