/*
 * Dagger module that wires the support feature: the screen and router, the text and dictionary
 * providers, the state producer, the network services, the repository and the shared flows that
 * carry selections and actions. The interactor is the hub. The screen takes its presenter handler,
 * the text resolver its resource provider, the dictionary provider its coroutine scope, and the
 * state producer binds to it. The window preferences applier is read off the router, and the
 * screen reaches it through a Provider.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.models.dataAccessLayer.entities.SupportCategory
import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory
import cab.snapp.driver.support.dehkhoda.SupportDehkhodaKey
import cab.snapp.driver.support.units.support.network.BalyNetworkSupportApiService
import cab.snapp.driver.support.units.support.textResource.SupportTextResource
import cab.snapp.driver.support.units.supportActiveTicket.api.SupportActiveTicketActions
import cab.snapp.driver.support.units.supportClosedTicket.api.SupportClosedTicketActions
import cab.snapp.driver.support.units.supportRideDetails.api.SupportRideDetailsActions
import cab.snapp.driver.support.units.supportSearchCategory.api.SupportSearchCategoryListActions
import cab.snapp.driver.support.units.supportSubcategory.api.SupportSubcategoryActions
import cab.snapp.driver.support.units.supportSubcategory.network.BalyNetworkSupportSubcategoryApiService
import cab.snapp.driver.support.units.supportSubcategoryDetail.api.SupportSubcategoryDetailActions
import cab.snapp.driver.support.units.supportSubmitTicket.api.SupportSubmitTicketActions
import cab.snapp.driver.support.units.supportTicketChat.api.SupportTicketingChatActions

import dagger.Module
import dagger.Provides

import javax.inject.Provider

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The abstract class only hosts the companion, which holds every provider as a static method.
 */
@Module
abstract class SupportModule2 {

    @Module
    companion object {

        @Provides
        @JvmStatic
        fun presenterContract(
            composableHolders: ComposableHolders,
            supportInteractor: SupportInteractor,
            windowPreferencesApplier: Provider<WindowPreferencesApplier>
        ): SupportInteractor.SupportView {
            // The Provider delays getting the applier, which comes from the router binding, until
            // the screen calls get().
            return SupportScreen(ComposableHolderWrapper(composableHolders), supportInteractor.state.presenterHandler,
                windowPreferencesApplier)
        }

        @Provides
        @JvmStatic
        fun router(
            component: SupportHomeComponent,
            interactor: SupportInteractor,
            composableHolders: ComposableHolders
        ): SupportRouter {
            // Every child builder gets the same component. A new child screen needs its builder
            // passed in the position SupportRouter's constructor expects.
            return SupportRouter(
                component,
                interactor,
                composableHolders,
                SupportHistoryListBuilder(component),
                SupportRideDetailsBuilder(component),
                SupportSubcategoryBuilder(component),
                SupportSubcategoryDetailBuilder(component),
                SupportActiveTicketBuilder(component),
                SupportClosedTicketBuilder(component),
                SupportSearchCategoryListBuilder(component),
                SupportComponentRouterBuilder(component)
            )
        }

        @Provides
        @JvmStatic
        fun provideTextProvider(
            interactor: SupportInteractor
        ): DehkhodaTextResolver<SupportTextResource, SupportDehkhodaKey> {
            // The !! throws NullPointerException if the interactor's resourceProvider is still
            // null when this binding is requested, so it must be set first.
            return DehkhodaTextResolver(interactor.resourceProvider!!, SupportDehkhodaKey(), SupportTextResource::class)
        }

        /**
         * This is an unqualified String binding, so any other unqualified String provider in the
         * same graph would be a duplicate binding. It feeds the feature tag to provideDehkhoda.
         */
        @Provides
        @JvmStatic
        fun provideFeatureTag(): String = "support"

        @Provides
        @JvmStatic
        fun provideDehkhoda(
            dehkhodaContainer: DehkhodaContainer,
            featureTag: String,
            interactor: SupportInteractor
        ): DehkhodaProvider {
            // A new Factory is made on the container for each call. The result is created for the
            // "support" tag and the interactor's coroutine scope.
            return dehkhodaContainer.Factory().create(featureTag, interactor.interactorScope)
        }

        @Provides
        @JvmStatic
        fun stateProducer(
            initialState: SupportUiState,
            interactor: SupportInteractor
        ): StateProducer<SupportUiState, SupportBannerEvent> {
            // The producer starts from the injected initial state and takes actions through a
            // binder around the interactor.
            return StateProducerImpl(
                initialState,
                InteractorActionBinder(interactor, 16)
            )
        }

        @Provides
        @JvmStatic
        fun windowPreferencesApplier(
            supportRouter: SupportRouter
        ): WindowPreferencesApplier {
            // The applier is read from the router instance, so it exists only once the router
            // binding has been built.
            return supportRouter.windowPreferencesApplier
        }

        @Provides
        @JvmStatic
        fun selectedCategory(): MutableSharedFlow<SupportCategory> {
            // With replay = 1, a collector that subscribes later still receives the most recently
            // selected category.
            return MutableSharedFlow(replay = 1)
        }

        @Provides
        @JvmStatic
        fun selectedSubcategory(): MutableSharedFlow<SupportSubcategory> {
            return MutableSharedFlow(replay = 1)
        }

        @Provides
        @JvmStatic
        fun rideDetailsActions(): MutableSharedFlow<SupportRideDetailsActions> {
            // No replay and no buffer: emit suspends until every current subscriber takes the
            // value. With no subscribers, the value is dropped.
            return MutableSharedFlow()
        }

        @Provides
        @JvmStatic
        fun supportSubcategoryActions(): MutableSharedFlow<SupportSubcategoryActions> {
            return MutableSharedFlow()
        }

        @Provides
        @JvmStatic
        fun rideHistoryInfo(): MutableSharedFlow<RideHistoryInfo> {
            // Like the selection flows, this replays the last ride history info to new collectors.
            return MutableSharedFlow(replay = 1)
        }

        @Provides
        @JvmStatic
        fun supportSubcategoryDetailActions(): MutableSharedFlow<SupportSubcategoryDetailActions> {
            return MutableSharedFlow()
        }

        @Provides
        @JvmStatic
        fun supportActiveActions(): MutableSharedFlow<SupportActiveTicketActions> {
            return MutableSharedFlow()
        }

        @Provides
        @JvmStatic
        fun supportSearchCategoryListActions(): MutableSharedFlow<SupportSearchCategoryListActions> {
            return MutableSharedFlow()
        }

        @Provides
        @JvmStatic
        fun supportClosedTicketAction(): MutableSharedFlow<SupportClosedTicketActions> {
            return MutableSharedFlow()
        }

        @Provides
        @JvmStatic
        fun supportSubmitTicketActions(): MutableSharedFlow<SupportSubmitTicketActions> {
            return MutableSharedFlow()
        }

        @Provides
        @JvmStatic
        fun supportTicketingChatActions(): MutableSharedFlow<SupportTicketingChatActions> {
            return MutableSharedFlow()
        }

        @Provides
        @JvmStatic
        fun composableHolders(): ComposableHolders {
            // A new ComposableHolderImpl is created each time this provider runs.
            return ComposableHolderImpl()
        }

        @Provides
        @JvmStatic
        fun supportSubcategoryApi(
            networkServiceBuilder: NetworkServiceBuilder
        ): BalyNetworkSupportSubcategoryApiService {
            // The subcategory API gets its own service instance, built from the interface class by
            // the shared builder.
            return networkServiceBuilder.build(BalyNetworkSupportSubcategoryApiService::class.java)
        }

        @Provides
        @JvmStatic
        fun supportApi(networkServiceBuilder: NetworkServiceBuilder): BalyNetworkSupportApiService {
            return networkServiceBuilder.build(BalyNetworkSupportApiService::class.java)
        }

        @Provides
        @JvmStatic
        fun supportRepository(
            supportApiService: BalyNetworkSupportApiService
        ): SupportRepository {
            // The repository wraps the general support API service from supportApi, not the
            // subcategory service.
            return SupportRepository(supportApiService)
        }
    }
}
