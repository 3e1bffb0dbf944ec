/*
 * Wires the root feature's object graph for Dagger. The abstract @Binds methods map
 * implementations and shared flows onto the interfaces callers ask for. The companion's @Provides
 * methods build network services, config-backed repositories, event channels, the Dehkhoda text
 * stack, the root view and the router. Network services all come from NetworkServiceBuilder, and
 * most repositories take ConfigManagerApi, so the component must supply both. Several providers
 * read the RootPresenter's scope, resource provider or state, so that presenter has to be ready
 * before they run. No method here carries a scope annotation, so Dagger calls each one again for
 * every injection request.
 */
package app.core

import android.content.Context

import app.galdeto.passkey.units.createPasskey.api.FlagComeFromLogin

import cab.snapp.driver.auth.units.loggedout.publics.LoggedOutActions
import cab.snapp.driver.banning.api.BanningActions
import cab.snapp.driver.models.actions.LocationConnectivityActions
import cab.snapp.driver.models.actions.MenuUnitsActions
import cab.snapp.driver.models.repositories.network.BalyNetworkProfileApiService
import cab.snapp.driver.models.repositories.network.BalyNetworkTicketApiService
import cab.snapp.driver.support.units.supportMessage.api.SupportMessageActions
import cab.snapp.driver.units.dashboard.api.DashboardActions
import cab.snapp.driver.units.root.entity.dehkhoda.AppDehkhodaKeys
import cab.snapp.driver.units.root.entity.dehkhoda.RootTexts
import cab.snapp.driver.units.root.network.BalyNetworkDehkhodaApiService
import cab.snapp.driver.units.root.network.BalyNetworkRootApiService

import com.google.android.gms.fido.Fido
import com.google.android.gms.fido.fido2.Fido2ApiClient

import com.jakewharton.rxrelay2.PublishRelay
import dagger.Binds
import dagger.Module
import dagger.Provides

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

@Module
abstract class AppProvidersModule {
    @Binds
    abstract fun bindCredentialDataUseCase(
        useCase: CheckCredentialDataUseCaseImpl,
    ): CheckCredentialDataUseCase

    /**
     * A repository class is exposed under a use-case interface, so anything asking for
     * GetSavedCredentialDataUseCase receives the proto preference repository.
     */
    @Binds
    abstract fun bindCredentialDataProtoPreferenceRepository(
        repository: CredentialDataProtoPreferenceRepositoryImpl,
    ): GetSavedCredentialDataUseCase
    /**
     * MutableSharedFlow implements FlowCollector, so emitters can depend on FlowCollector alone.
     * The flow itself comes from provideCreatePasskeyActionSharedFlow in the companion.
     */
    @Binds abstract fun provideCreatePasskeyArashContainerActionCollector(
        actions: MutableSharedFlow<DetachPasskeyState>
    ): FlowCollector<DetachPasskeyState>
    /**
     * Same pattern for passkey management commands, backed by
     * providePasskeyManagementActionSharedFlow.
     */
    @Binds
    abstract fun providePasskeyManagementArashContainerActionCollector(
        actions: MutableSharedFlow<PasskeyManagementCommand>
    ): FlowCollector<PasskeyManagementCommand>
    @Module
    public companion object {
        @Provides
        public fun provideMapRepository(
            configManagerApi: ConfigManagerApi
        ): MapEntityStore = MapEntityStore(configManagerApi)

        @Provides
        public fun mapReferenceHolder(): MapReferenceHolder<MapBootstrap> = MapReferenceHolder()

        // error() throws IllegalStateException with this message whenever the injected holder's
        // reference is still null.
        @Provides
        public fun mapImplementation(mapReferenceHolder: MapReferenceHolder<MapBootstrap>): MapBootstrap {
            return mapReferenceHolder.reference ?: error("Map not initialized!")
        }

        // Each network API is built by passing its interface class to the shared builder. The
        // profile, root and Dehkhoda services repeat this pattern.
        @Provides
        public fun ticketApi(
            networkServiceBuilder: NetworkServiceBuilder
        ): BalyNetworkTicketApiService = networkServiceBuilder.build(BalyNetworkTicketApiService::class.java)

        @Provides
        public fun provideEventManagerRepository(
            configManagerApi: ConfigManagerApi,
            profileRepository: ProfileRepository,
            sharedPreferencesManager: SharedPreferencesManager,
        ): MqttConfigStore = MqttConfigStore(
            configManagerApi,
            profileRepository,
            sharedPreferencesManager,
        )

        @Provides
        public fun profileApi(
            networkServiceBuilder: NetworkServiceBuilder
        ): BalyNetworkProfileApiService = networkServiceBuilder.build(BalyNetworkProfileApiService::class.java)

        @Provides
        public fun composableHolders(): ComposableHolders {
            return ComposableHoldersImpl()
        }
        // Pairs the composable holders with a fixed container key string.
        @Provides
        public fun containerInfo(composableHolders: ComposableHolders): ContainerInfo {
            return ContainerInfo(
                composableHolders,
                "ROOT_COMPOSE_CHILD_CONTAINER"
            )
        }
        // Builds the root state producer from an initial RootUiState and routes actions through an
        // InteractorActionBinder that wraps the presenter.
        @Provides
        public fun stateProducer(
            initialState: RootUiState,
            interactor: RootPresenter,
        ): StateProducer<RootUiState,DialogEvent> =
            StateProducerImpl(initialState, InteractorActionBinder(interactor, 8))

        @Provides fun rootApi(
            networkServiceBuilder: NetworkServiceBuilder
        ): BalyNetworkRootApiService = networkServiceBuilder.build(BalyNetworkRootApiService::class.java)

        @Provides fun dehkhodaApi(
            networkServiceBuilder: NetworkServiceBuilder
        ): BalyNetworkDehkhodaApiService = networkServiceBuilder.build(BalyNetworkDehkhodaApiService::class.java)


        // The dictionary repository serves as Dehkhoda's request API and is fed by the Dehkhoda
        // network service above.
        @Provides fun dehkhodaRequestApi(
            balyNetworkDehkhodaApiService: BalyNetworkDehkhodaApiService
        ): DehkhodaRequestApi = DehkhodaDictionaryRepository(balyNetworkDehkhodaApiService)

        @Provides fun getSupportedLocalesRepository(
            configManagerApi: ConfigManagerApi,
            networkLocaleProvider: NetworkLocaleProvider,
        ): LocaleSelectionHandler = LocaleSelectionHandler(
            configManagerApi = configManagerApi,
            networkLocaleProvider = networkLocaleProvider,
        )

        // replay = 1 keeps the last flag, so a collector that subscribes after the emit still sees
        // whether the user came from login.
        @Provides fun comeFromLoginActions(
        ): MutableSharedFlow<FlagComeFromLogin> = MutableSharedFlow(replay = 1)

        // With no replay and no buffer, an emit made while nobody collects returns at once and the
        // value is dropped. When collectors are present, emit suspends until each of them has
        // taken the value. The other no-argument MutableSharedFlow providers below behave the same
        // way.
        @Provides fun loggedOutActions(
        ): MutableSharedFlow<LoggedOutActions> = MutableSharedFlow()

        @Provides fun getTicketRepository(configManagerApi: ConfigManagerApi,
                                          ticketApiService: BalyNetworkTicketApiService,): TicketRepository = TicketRepository(configManagerApi,ticketApiService)

        @Provides fun getRestrictedAppsRepository(
            configManagerApi: ConfigManagerApi,
        ): RestrictedAppsRepository = RestrictedAppsRepository(configManagerApi)

        @Provides fun getProfileRepository(
            profileApiService:BalyNetworkProfileApiService,
            configManagerApi: ConfigManagerApi,
            ): ProfileRepository = ProfileRepository(
            configManagerApi = configManagerApi,
            networkProfileApiService = profileApiService,
        )
        @Provides fun getBanningRepository(
            configManagerApi: ConfigManagerApi,
        ): BanningRepository = BanningRepository(configManagerApi)
        @Provides fun getUpdateRepository(
            configManagerApi: ConfigManagerApi,
        ): UpdatePresenter = UpdatePresenter(configManagerApi)

        // PublishRelay never terminates and delivers only the values emitted after a subscriber
        // attaches. The dashboard and connectivity relays below behave the same way.
        @Provides fun getLocationConnectivityActions(): PublishRelay<LocationConnectivityActions> =
            PublishRelay.create()

        @Provides
        public fun provideDehkhodaContainer(
            context: Context,
            dehkhodaRequestApi: DehkhodaRequestApi,
            dehkhodaConfig: DehkhodaConfig
        ): DehkhodaContainer {
            return DehkhodaContainer(
                context = context,
                requestApi = dehkhodaRequestApi,
                config = dehkhodaConfig
            )
        }
        @Provides
        public fun provideAppDehkhoda(
            dehkhodaContainer: DehkhodaContainer,
            featureTag: String,
           interactor: RootPresenter
        ): DehkhodaProvider {


                // Factory() constructs the container's inner class, so the provider it creates is
                // built from this container's context, request API and config.
                return dehkhodaContainer.Factory().create(
                    featureTag = featureTag,
                    scope = interactor.interactorScope
                )

        }
        // This is an unqualified String binding. Any plain String injected from this graph
        // resolves to this tag, including featureTag in provideAppDehkhoda.
        @Provides
        public fun provideFeatureTag(): String{
            return "app"
        }
        @Provides
        public fun dehkhodaConfig(
            networkLocaleProvider: NetworkLocaleProvider
        ): DehkhodaConfig {
            return DehkhodaConfigImpl(networkLocaleProvider)
        }

        // The !! throws NullPointerException if the presenter's resourceProvider is still null
        // when this resolver is requested.
        @Provides
        public fun provideTextProvider(
            interactor: RootPresenter
        ): DehkhodaTextResolver<RootTexts,AppDehkhodaKeys> {
            return DehkhodaTextResolver(
                resourceProvider = interactor.resourceProvider!!,
                keys = AppDehkhodaKeys(),
                texts = RootTexts::class
            )
        }

        @Provides public fun provideTooltipManager(context: Context) = TooltipPreferences(context)
        @Provides fun dashboardActions(): PublishRelay<DashboardActions> = PublishRelay.create()
        @Provides fun settingActions(): MutableSharedFlow<SettingAction> = MutableSharedFlow()
        @Provides fun supportMessageActions(): MutableSharedFlow<SupportMessageActions> = MutableSharedFlow()
        @Provides fun banningActions(): MutableSharedFlow<BanningActions> = MutableSharedFlow()
        @Provides fun menuUnitsActions(): MutableSharedFlow<MenuUnitsActions> = MutableSharedFlow()
        // The view wraps the holders and reads presenterHandler from the presenter's state at the
        // moment the view is built.
        @Provides fun presenterContract(
            composableHolders: ComposableHolders,
            interactor: RootPresenter,
            tooltipManager: TooltipPreferences): RootPresenter.RootView {
            val composableHolder = ComposableHolderWrapper(composableHolders)
            return RootComposeView(composableHolder, interactor.state.presenterHandler,tooltipManager)
        }

        @Provides fun getTermsEntity(): TermsEntity = TermsEntity()

        @Provides fun connectivityStatusRelay(): PublishRelay<Int> = PublishRelay.create()

        @Provides fun getFeatureConfigRepository(): FeatureToggles = FeatureToggles()

        // Returns the Play services FIDO2 API client for the given context.
        @Provides
        public fun provideFidoClient(context: Context): Fido2ApiClient {
            return Fido.getFido2ApiClient(context)
        }

        @Provides fun provideCreatePasskeyActionSharedFlow(): MutableSharedFlow<DetachPasskeyState> = MutableSharedFlow()

        @Provides
        public fun providePasskeyManagementActionSharedFlow(): MutableSharedFlow<PasskeyManagementCommand> = MutableSharedFlow()


        // The dashboard, logged-out and banning builders all take the same MessagingComponent,
        // while the router receives the presenter and holders directly.
        @Provides
        fun router(
            component: MessagingComponent,
            interactor: RootPresenter,
            composableHolders: ComposableHolders,
        ): MainRouter {
            return MainRouter(
                component,
                interactor,
                DashboardBuilder(component),
                LoggedOutBuilder(component),
                BanningBuilder(component),
                composableHolders
            )
        }

    }
}
