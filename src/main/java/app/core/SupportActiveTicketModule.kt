/*
 * Dagger module whose companion object supplies the active-ticket screen's shared flows, text
 * resolver, router, view, window applier and state producer. None of the providers carries a scope
 * annotation, so Dagger calls them again for each injection request. The router is built from the
 * component and interactor, and the window applier is read from that router. The view receives the
 * applier through a Provider.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory
import cab.snapp.driver.models.dataAccessLayer.entities.support.SupportTicketItem
import cab.snapp.driver.support.dehkhoda.SupportDehkhodaKey
import cab.snapp.driver.support.units.supportActiveTicket.textResource.SupportActiveTicketTextResource
import cab.snapp.driver.support.units.supportTicketChat.api.SupportTicketingChatActions
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.flow.MutableSharedFlow
import javax.inject.Provider

@Module
public abstract class SupportActiveTicketModule {
    @Module
    public companion object {
        /**
         * Replay of 1 lets a collector that subscribes late still get the last selected
         * subcategory.
         */
        @Provides
        @JvmStatic
        public fun selectedSubcategory(): MutableSharedFlow<SupportSubcategory> {
            return MutableSharedFlow<SupportSubcategory>(replay = 1)
        }

        /**
         * Replay of 1 keeps the latest selected ticket for collectors that subscribe after it was
         * emitted.
         */
        @Provides
        @JvmStatic
        public fun selectedTicketFlow(): MutableSharedFlow<SupportTicketItem> {
            return MutableSharedFlow<SupportTicketItem>(replay = 1)
        }

        /**
         * Without replay or buffer, an action emitted while nothing collects is dropped.
         */
        @Provides
        @JvmStatic
        public fun rideDetailsActions(): MutableSharedFlow<SupportTicketingChatActions> {
            return MutableSharedFlow<SupportTicketingChatActions>()
        }

        @Provides
        @JvmStatic
        public fun provideTextProvider(interactor: SupportActiveTicketInteractor): DehkhodaTextResolver<SupportActiveTicketTextResource, SupportDehkhodaKey> {
            // This throws a NullPointerException if the interactor has no resource provider when
            // the resolver is first requested.
            val resourceProvider = interactor.resourceProvider!!
            return DehkhodaTextResolver<SupportActiveTicketTextResource, SupportDehkhodaKey>(
                resourceProvider,
                SupportDehkhodaKey(),
                SupportActiveTicketTextResource::class,
            )
        }

        @Provides
        @JvmStatic
        public fun composableHolders(): ComposableHolders {
            return ComposableHoldersImpl()
        }

        @Provides
        @JvmStatic
        public fun router(
            component: SupportActiveTicketComponent,
            interactor: SupportActiveTicketInteractor,
            composableHolders: ComposableHolders,
        ): SupportActiveTicketRouter {
            // All three child builders share the same component instance.
            return SupportActiveTicketRouter(
                component,
                interactor,
                composableHolders,
                SupportTicketChatBuilder(component),
                SupportTicketDetailsBuilder(component),
                SupportSubcategoryBuilder(component),
            )
        }

        @Provides
        public fun presenterContract(
            composableHolders: ComposableHolders,
            interactor: SupportActiveTicketInteractor,
            windowPreferencesApplier: Provider<WindowPreferencesApplier>,
        ): SupportActiveTicketInteractor.SupportActiveTicketView {
            // Taking the applier as a Provider delays getting it from the router until the screen
            // calls get().
            return SupportTicketingScreen(ComposableHoldersWrapper(composableHolders), interactor.state.presenterHandler, windowPreferencesApplier)
        }

        @Provides
        @JvmStatic
        public fun windowPreferencesApplier(supportActiveTicketRouter: SupportActiveTicketRouter): WindowPreferencesApplier {
            return supportActiveTicketRouter.windowPreferencesApplier
        }

        @Provides
        @JvmStatic
        public fun stateProducer(
            initialState: SupportActiveTicketUiState,
            interactor: SupportActiveTicketInteractor,
        ): StateProducer<SupportActiveTicketUiState, SupportActiveTicketEvent> {
            // The interactor receives state events through the action binder, starting from the
            // injected initial state.
            return StateProducerImpl(initialState, InteractorActionBinder(interactor))
        }
    }

}
