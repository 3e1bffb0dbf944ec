/*
 * Wires the support subcategory detail unit for Dagger, with every provider declared static on the
 * companion so no module instance is needed. The interactor is the hub: it supplies the text
 * resource provider and the presenter handler the view draws from, and it is bound into the state
 * producer and the router. The router owns the WindowPreferencesApplier exposed here.
 * MutableSharedFlow providers give typed action channels for ride history, ticket chat,
 * transaction history and ticket submission.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.support.SupportTicketItem
import cab.snapp.driver.support.dehkhoda.SupportDehkhodaKey
import cab.snapp.driver.support.units.supportRideHistoryList.api.SupportRideHistoryListActions
import cab.snapp.driver.support.units.supportSubcategoryDetail.network.BalyNetworkSupportSubcategoryDetailApiService
import cab.snapp.driver.support.units.supportSubcategoryDetail.textResource.SupportSubcategoryDetailTextResource
import cab.snapp.driver.support.units.supportSubmitTicket.api.SupportSubmitTicketActions
import cab.snapp.driver.support.units.supportTicketChat.api.SupportTicketingChatActions
import cab.snapp.driver.support.units.supportTransactionHistoryList.api.SupportTransactionHistoryListActions

import dagger.Module
import dagger.Provides

import javax.inject.Provider

import kotlinx.coroutines.flow.MutableSharedFlow

@Module
abstract class SupportSubcategoryDetailModule {

	@Module
	companion object {

		/**
		 * Throws a NullPointerException during injection if the interactor's resourceProvider is
		 * still null, so the interactor must have it set before this binding is resolved.
		 */
		@JvmStatic
		@Provides
		fun provideTextProvider(interactor: SupportSubcategoryDetailInteractor) = DehkhodaTextResolver<
			SupportSubcategoryDetailTextResource,
			SupportDehkhodaKey,>(
			interactor.resourceProvider!!,
			SupportDehkhodaKey(),
			SupportSubcategoryDetailTextResource::class,
		)

		@JvmStatic
		@Provides
		fun presenterContract(
			composableHolders: ComposableHolders,
			interactor: SupportSubcategoryDetailInteractor,
			windowPreferencesApplier: Provider<WindowPreferencesApplier2>,
		): SupportSubcategoryDetailInteractor.CustomView {
			// windowPreferencesApplier is passed on as a Provider, so the applier is only resolved
			// when the view calls get() on it, not while the view is constructed.
			return SupportSubcategoryDetailView2(
				ComposableHolderWrapper(composableHolders),
				interactor.state.presenterHandler,
				windowPreferencesApplier,
			)
		}

		@JvmStatic
		@Provides
		fun stateProducer(
			initialState: SupportSubcategoryDetailUiState,
			interactor: SupportSubcategoryDetailInteractor,
		): StateProducer<SupportSubcategoryDetailUiState, SupportTicketStateData> {
			// Starts from the injected initial state and routes actions back into the interactor
			// through InteractorActionBinder.
			return StateProducerImpl(
				initialState,
				InteractorActionBinder(interactor)
			)
		}

		@JvmStatic
		@Provides
		fun subcategoryApiService(
			networkServiceBuilder: NetworkServiceBuilder,
		): BalyNetworkSupportSubcategoryDetailApiService =
			networkServiceBuilder.build(BalyNetworkSupportSubcategoryDetailApiService::class.java)

		/**
		 * Both child history builders are created from the same SupportComponent that is given to
		 * the router.
		 */
		@JvmStatic
		@Provides
		fun router(
			component: SupportComponent,
			interactor: SupportSubcategoryDetailInteractor,
			composableHolders: ComposableHolders,
		): SupportSubcategoryDetailRouter = SupportSubcategoryDetailRouter(
			component = component,
			interactor = interactor,
			composableHolders = composableHolders,
			rideHistoryListRouterBuilder = SupportRideHistoryListRouterBuilder(component),
			transactionHistoryListRouterBuilder = SupportTransactionHistoryListRouterBuilder(component),
		)

		/**
		 * A default MutableSharedFlow has no replay and no buffer: an emit with no collectors
		 * returns at once and the value is dropped, while with collectors it suspends until each
		 * one has taken the value.
		 */
		@JvmStatic
		@Provides
		fun rideActions() = MutableSharedFlow<SupportRideHistoryListActions>()

		@JvmStatic
		@Provides
		fun rideDetailsActions() = MutableSharedFlow<SupportTicketingChatActions>()

		@JvmStatic
		@Provides
		fun transactionActions() = MutableSharedFlow<SupportTransactionHistoryListActions>()

		@JvmStatic
		@Provides
		fun supportSubmitTicketActions() = MutableSharedFlow<SupportSubmitTicketActions>()

		/**
		 * Exposes the router's own applier as the unit's WindowPreferencesApplier binding.
		 */
		@JvmStatic
		@Provides
		fun windowPreferencesApplier(
			supportSubcategoryDetailRouter: SupportSubcategoryDetailRouter,
		): WindowPreferencesApplier = supportSubcategoryDetailRouter.windowPreferencesApplier

		/** The support home's applier, for the Java glue that hands over the support home's router. */
		@JvmStatic
		fun windowPreferencesApplier(supportRouter: SupportRouter): WindowPreferencesApplier2 = supportRouter.windowPreferencesApplier

		// Replays the last selected ticket to new collectors
		@JvmStatic
		@Provides
		fun selectedTicketFlow(): MutableSharedFlow<SupportTicketItem> = MutableSharedFlow(replay = 1)

		@JvmStatic
		@Provides
		fun composableHolders(): ComposableHolders = ComposableHoldersImpl()
	}
}
