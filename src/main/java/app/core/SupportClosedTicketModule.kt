/*
 * Dagger bindings for the closed support ticket screen. They provide a text resolver, a replaying
 * flow for the selected ticket, the SupportTicketingChatRouter, the view contract and a state
 * producer. The window preferences applier is taken from the router and reaches the view contract
 * through a Provider, so it is only resolved when the view calls get().
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.support.SupportTicketItem
import cab.snapp.driver.support.dehkhoda.SupportDehkhodaKey
import cab.snapp.driver.support.units.supportClosedTicket.textResource.SupportClosedTicketTextResource
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableSharedFlow

@Module
abstract class SupportClosedTicketModule {
    @Module
    companion object {
        @Provides
        @JvmStatic
        fun provideTextProvider(
            interactor: SupportClosedTicketFragment,
        ): DehkhodaTextResolver<SupportClosedTicketTextResource, SupportDehkhodaKey> {
            // The `!!` throws if the fragment's resourceProvider is null when this binding is
            // resolved.
            return DehkhodaTextResolver(
                interactor.resourceProvider!!,
                SupportDehkhodaKey(),
                SupportClosedTicketTextResource::class,
            )
        }

        @Provides
        @JvmStatic
        fun selectedTicketFlow(): MutableSharedFlow<SupportTicketItem> {
            // replay = 1 keeps the last emitted ticket, so a collector that subscribes after an
            // emission still receives the current selection.
            return MutableSharedFlow(replay = 1)
        }

        /**
         * The applier is read off the router, so resolving this binding requires building the
         * router first.
         */
        @Provides
        @JvmStatic
        fun windowPreferencesApplier(supportClosedTicketRouter: SupportTicketingChatRouter) =
            supportClosedTicketRouter.windowPreferencesApplier

        @Provides
        @JvmStatic
        fun composableHolders(): ComposableHolders = ComposableHoldersImpl()

        /**
         * The RouterNavigator is built on the same component passed as the router's first
         * argument.
         */
        @Provides
        @JvmStatic
        fun router(
            component: SupportClosedTicketComponent,
            interactor: SupportClosedTicketFragment,
            composableHolders: ComposableHolders,
        ): SupportTicketingChatRouter = SupportTicketingChatRouter(component, interactor, composableHolders, RouterNavigator(component))

        /**
         * The Provider wrapper defers resolving the applier, and with it the router, until the
         * container asks for it. presenterHandler is read from the fragment's state at
         * construction.
         */
        @Provides
        @JvmStatic
        fun presenterContract(
            composableHolders: ComposableHolders,
            supportClosedTicketInteractor: SupportClosedTicketFragment,
            windowPreferencesApplier: Provider<WindowPreferencesApplier>,
        ): SupportClosedTicketFragment.ViewContract =
            SupportTicketContainer(
                navigatorContainer = ComposableHolderWrapper(composableHolders),
                presenterHandler = supportClosedTicketInteractor.state.presenterHandler,
                windowPreferencesApplier = windowPreferencesApplier,
            )

        /**
         * The producer starts from the injected initial state and sends actions back to the
         * fragment through InteractorActionBinder.
         */
        @Provides
        @JvmStatic
        fun stateProducer(
            initialState: SupportCloseTicketUiState,
            interactor: SupportClosedTicketFragment,
        ): StateProducer<SupportCloseTicketUiState, SupportTicketAction> =
            StateProducerImpl(
                initialState = initialState,
                actionBinders = InteractorActionBinder(interactor),
            )
    }
}
