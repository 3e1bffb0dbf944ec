/*
 * Builds the dependency graph for a call screen with Dagger runtime types. factory().create
 * null-checks its inputs and passes the call and network dependencies, the CallInteractor and the
 * CallUiState to CallComponentImpl. That constructor wires the providers in dependency order, and
 * the DoubleCheck-wrapped ones create their object only at first get. Because those providers
 * yield one instance per component, Inject(CallInteractor) and accessors such as navigationFlow(),
 * dakal() and router() hand out the same objects. The nested adapter classes hold no values: each
 * get reads CallDependencies or NetworkDependencies again and rejects null through
 * Preconditions.checkNotNullFromComponent.
 */
package app.core;

import android.content.Context;

import cab.snapp.call.units.call.Navigate;
import cab.snapp.call.units.call.dehkhoda.CallDehkhodaKeys;
import cab.snapp.call.units.call.dehkhoda.CallTexts;
import cab.snapp.call.units.call.model.local.CallConfigEntity;
import cab.snapp.call.units.call.model.local.HeliographTopicEntity;
import cab.snapp.call.units.call.network.BalyNetworkCallApiService;
import cab.snapp.call.units.postCallFeedBack.network.BalyNetworkPostCallFeedBackApiService;
import cab.snapp.eventmanager.Event;

import com.chuckerteam.chucker.api.ChuckerCollector;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.InstanceFactory;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The private constructor means this class cannot be instantiated, so factory() is the way in.
 */
public final class CallComponent {

    private CallComponent() {
        // Disallow init
    }

    /**
     * Returns a new CallComponentFactory on every call; the factory keeps no state, so any of them
     * builds an equivalent component.
     */
    public static CallUnitComponent.Factory factory() {
        return new CallComponentFactory();
    }

    /**
     * Its private constructor means instances come only from factory().
     */
    public static final class CallComponentFactory implements CallUnitComponent.Factory {
        @Override
        public CallUnitComponent create(CallInteractor interactor,
                                        CallUiState uiState, CallDependencies call,
                                        ParentDependencies parent,
                                        NetworkDependencies dataSource) {
            // All five arguments go through Preconditions.checkNotNull before anything is built. parent is
            // checked but never passed on, so nothing in this graph reads from it.
            Preconditions.checkNotNull(interactor);
            Preconditions.checkNotNull(uiState);
            Preconditions.checkNotNull(call);
            Preconditions.checkNotNull(parent);
            Preconditions.checkNotNull(dataSource);
            // The constructor takes the two dependency objects first and the interactor and UI
            // state last, an order that differs from create's parameters; swapping call and
            // dataSource would not compile because their types differ.
            return new CallComponentImpl(call, dataSource, interactor, uiState);
        }

        /**
         * Reachable only through CallComponent.factory().
         */
        private CallComponentFactory() {
        }
    }

    /**
     * Each instance owns its own DoubleCheck-wrapped providers. Two components built from the same
     * dependencies therefore share none of their scoped objects, while inside one component every
     * consumer sees the same instance.
     */
    public static final class CallComponentImpl implements CallUnitComponent {

        /**
         * Read directly by Inject and by the context, config, ride-state and bridge-collector
         * accessors, which bypass the adapter providers.
         */
        public final CallDependencies call;

        /**
         * Source of the network service builder and the Chucker collector; networkServiceBuilder()
         * reads it directly.
         */
        public final NetworkDependencies dataSource;

        /**
         * A plain adapter, not wrapped in DoubleCheck, so each get calls call.context() again; the
         * lifecycle, proximity, sound, audio-device and router-state factories all share it.
         */
        public final ContextProvider contextProvider;

        public final EventActionsProvider eventActionsProvider;

        public final EventsObservableProvider eventsObservableProvider;

        /**
         * Like the two adapters above, this is re-read on each get, and all three feed only the
         * signalling adapter.
         */
        public final MqttConnectionProvider mqttConnectionProvider;

        /**
         * Wraps the CallInteractor given to create, and every get returns that same object. It is
         * passed to the signalling adapter, presenter, UI state, dehkhoda, text resolver and
         * router factories.
         */
        public final Factory connectionStateProvider;

        /**
         * One adapter per component, built from the event actions, events observable, MQTT
         * connection and the interactor; the lifecycle provider depends on it and Inject passes it
         * to the interactor.
         */
        public final Provider<SignallingAdapter> signallingAdapterProvider;

        public final Provider<CallLifecycle> provideLifecycleProvider;

        public final CallConfigProvider callConfigProvider;

        public final NetworkServiceBuilderProvider networkServiceBuilderProvider;

        public final Provider<BalyNetworkPostCallFeedBackApiService> postCallFeedBackApiServiceProvider;

        public final Provider<BalyNetworkCallApiService> callApiServiceProvider;

        public final Provider<CallRepository> provideRepositoryProvider;

        /**
         * Has the widest inputs in this graph: lifecycle, call config, repository, Chucker
         * collector, heliograph topics and ride state. The dakal provider is built from it.
         */
        public final Provider<CallDataProvider> providerDataProvider;

        /**
         * The same holder store goes to the presenter provider and to the router, so both see one
         * instance per component.
         */
        public final Provider<ComposableHolders> callComposableHolderStoreProvider;

        public final CallPresenterProvider providerPresenterProvider;

        public final Provider<BaseMobiusStateProducer<CallUiState, CallUiModel>> uiStateProvider;

        /**
         * navigationFlow() and Inject both resolve this provider, so the interactor and any caller
         * of navigationFlow() share one MutableSharedFlow.
         */
        public final Provider<MutableSharedFlow<Navigate>> navigationFlowProvider;

        public final Provider<ProximityManager> proximityManagerProvider;

        public final Provider<CallSoundManager> soundManagerProvider;

        /**
         * Built from the data provider, so the first get here also resolves that provider if
         * nothing has done so yet.
         */
        public final Provider<CallAudioState> dakalProvider;

        public final Provider<AudioDeviceManager> audioDeviceManagerProvider;

        /**
         * Built from audioDeviceManagerProvider; callAudioDeviceHandler() and Inject both get this
         * one instance.
         */
        public final Provider<CallAudioHandler> callAudioManagerProvider;

        public final DehkhodaContainerProvider dehkhodaContainerProvider;

        public final Provider<String> callStringProvider;

        public final Provider<DehkhodaProvider> callDehkhodaProvider;

        public final Provider<DehkhodaTextResolver<CallTexts, CallDehkhodaKeys>> callTextResolverProvider;

        /**
         * Wraps this component itself so the router factory can receive it; like
         * connectionStateProvider, it is kept as a raw Factory.
         */
        public final Factory screenComponentProvider;

        public final Provider<CallRouterState> providerStateProvider;

        /**
         * The router instance that router() returns; its inputs are the component, the interactor,
         * the holder store and the router state.
         */
        public final Provider<CallScreenComponent> providerProvider;

        /**
         * Field order matters here. Each line reads fields assigned above it, and in Java a final
         * field read before its assignment is still null, so moving a line above its inputs would
         * pass null into a factory.
         */
        public CallComponentImpl(CallDependencies callDependencies, NetworkDependencies dataSourceComponent, CallInteractor interactor, CallUiState uiState) {
            this.call = callDependencies;
            this.dataSource = dataSourceComponent;
            this.contextProvider = new ContextProvider(callDependencies);
            this.eventActionsProvider = new EventActionsProvider(callDependencies);
            this.eventsObservableProvider = new EventsObservableProvider(callDependencies);
            this.mqttConnectionProvider = new MqttConnectionProvider(callDependencies);
            // InstanceFactory.create throws if interactor is null, a case create has already ruled
            // out.
            this.connectionStateProvider = InstanceFactory.create(interactor);
            this.signallingAdapterProvider = DoubleCheck.provider(SignallingAdapterFactory.create(this.eventActionsProvider, this.eventsObservableProvider, this.mqttConnectionProvider, this.connectionStateProvider));
            // Must follow the signalling adapter line, because the lifecycle factory takes that
            // provider.
            this.provideLifecycleProvider = DoubleCheck.provider(CallLifecycleFactory.create(this.contextProvider, this.signallingAdapterProvider));
            this.callConfigProvider = new CallConfigProvider(callDependencies);
            this.networkServiceBuilderProvider = new NetworkServiceBuilderProvider(dataSourceComponent);
            this.postCallFeedBackApiServiceProvider = DoubleCheck.provider(PostCallFeedBackApiFactory.create(this.networkServiceBuilderProvider));
            // Both API services are built from the same builder provider, which re-reads
            // dataSource.networkServiceBuilder() on each get.
            this.callApiServiceProvider = DoubleCheck.provider(CallApiFactory.create(this.networkServiceBuilderProvider));
            // The passenger-data and shared-preferences adapters are created inline and are held
            // only by the repository factory.
            this.provideRepositoryProvider = DoubleCheck.provider(CallRepositoryFactory.create(this.postCallFeedBackApiServiceProvider, this.callApiServiceProvider, new PassengerDataProvider(callDependencies), new SharedPreferencesProvider(callDependencies)));
            // Chucker comes from the network dependencies, while heliograph topics and ride state
            // come from the call dependencies; these inline adapters are not reachable from any
            // field.
            this.providerDataProvider = DoubleCheck.provider(CallDataProviderFactory.create(this.provideLifecycleProvider, this.callConfigProvider, this.provideRepositoryProvider, new ChuckerCollectorProvider(dataSourceComponent), new HeliographTopicProvider(callDependencies), new RideStateProvider(callDependencies)));
            this.callComposableHolderStoreProvider = DoubleCheck.provider(ComposableHoldersFactory.create());

            // This one is not wrapped in DoubleCheck.provider. Inject hands the provider object itself to
            // the interactor, not a value from it.
            this.providerPresenterProvider = CallPresenterProvider.create(callComposableHolderStoreProvider, connectionStateProvider);

            // InstanceFactory.create(uiState) returns the CallUiState passed to create on every
            // get, and the producer wrapping it is made once per component.
            this.uiStateProvider = DoubleCheck.provider(CallUiStateFactory.create(InstanceFactory.create(uiState), connectionStateProvider));
            this.navigationFlowProvider = DoubleCheck.provider(NavigationFlowFactory.create());
            this.proximityManagerProvider = DoubleCheck.provider(ProximityManagerFactory.create(contextProvider));
            this.soundManagerProvider = DoubleCheck.provider(SoundManagerFactory.create(contextProvider));
            this.dakalProvider = DoubleCheck.provider(DakalFactory.create(providerDataProvider));
            this.audioDeviceManagerProvider = DoubleCheck.provider(AudioDeviceManagerFactory.create(contextProvider));
            this.callAudioManagerProvider = DoubleCheck.provider(AudioHandlerFactory.create(audioDeviceManagerProvider));
            this.dehkhodaContainerProvider = new DehkhodaContainerProvider(callDependencies);
            this.callStringProvider = DoubleCheck.provider(StringFactory.create());
            // Needs the container adapter and the string provider assigned on the two lines above.
            this.callDehkhodaProvider = DoubleCheck.provider(DehkhodaProviderFactory.create(dehkhodaContainerProvider, callStringProvider, connectionStateProvider));
            this.callTextResolverProvider = DoubleCheck.provider(TextProviderFactory.create(connectionStateProvider));
            // Refers to this component before the constructor finishes; InstanceFactory only
            // stores the reference, and the router reads it through the provider later.
            this.screenComponentProvider = InstanceFactory.create(this);
            this.providerStateProvider = DoubleCheck.provider(CallRouterStateFactory.create(contextProvider));
            // Assigned last because it needs both screenComponentProvider and
            // providerStateProvider.
            this.providerProvider = DoubleCheck.provider(RouterFactory.create(screenComponentProvider, connectionStateProvider, callComposableHolderStoreProvider, providerStateProvider));
        }

        /**
         * Most members are resolved here through get(). The presenter provider is passed as the
         * provider itself. The dakal and text-resolver providers are passed wrapped in DoubleCheck.lazy,
         * not resolved. The bridge flow and event collector are read from call on every injection.
         */
        @Override
        public void Inject(CallInteractor interactor) {
            // Resolving the data provider pulls in the lifecycle, config, repository, Chucker,
            // heliograph and ride-state providers. A null from any of those dependencies reaches
            // Preconditions.checkNotNullFromComponent during this call.
            CallPresenterInjector.injectDataProvider(interactor, providerDataProvider.get());
            CallPresenterInjector.injectPresenterProvider(interactor, providerPresenterProvider);
            // uiStateProvider is scoped, so a second interactor injected from the same component
            // receives the same state producer.
            CallMembersInjector.injectUiState(interactor, uiStateProvider.get());
            CallMembersInjector.injectNavigationFlow(interactor, navigationFlowProvider.get());
            // The bridge flows are not cached, and checkNotNullFromComponent throws
            // NullPointerException when call returns null for either of them.
            CallMembersInjector.injectCallBridgeActionFlow(interactor, Preconditions.checkNotNullFromComponent(call.callBridgeActionFlow()));
            CallMembersInjector.injectCallBridgeEventCollector(interactor, Preconditions.checkNotNullFromComponent(call.callBridgeEventCollector()));
            CallMembersInjector.injectProximityManager(interactor, proximityManagerProvider.get());
            CallMembersInjector.injectCallSoundManager(interactor, soundManagerProvider.get());
            // The Lazy delays the dakal factory until the interactor first calls get, and from
            // then on it holds the same instance that dakal() returns.
            CallMembersInjector.injectDakal(interactor, DoubleCheck.lazy(dakalProvider));
            CallMembersInjector.injectCallAudioHandler(interactor, callAudioManagerProvider.get());
            // The same adapter the lifecycle provider received, since this provider is scoped.
            CallMembersInjector.injectSignallingAdapter(interactor, signallingAdapterProvider.get());
            CallMembersInjector.injectDehkhoda(interactor, callDehkhodaProvider.get());
            CallMembersInjector.injectTextProvider(interactor, DoubleCheck.lazy(callTextResolverProvider));
        }

        /**
         * Has an empty body, so calling it changes nothing on dataProvider.
         */
        @Override
        public void Inject(CallDataProvider dataProvider) {
        }

        /**
         * Reads call on each call instead of using a field, which matches what Inject passes to
         * the interactor.
         */
        @Override
        public FlowCollector<? super CallEvent> callBridgeEventCollector() {
            return Preconditions.checkNotNullFromComponent(call.callBridgeEventCollector());
        }

        /**
         * Calls dataSource directly rather than networkServiceBuilderProvider; both perform the
         * same call and the same null check.
         */
        @Override
        public NetworkServiceBuilder networkServiceBuilder() {
            return Preconditions.checkNotNullFromComponent(dataSource.networkServiceBuilder());
        }

        /**
         * Returns the flow that Inject handed to the interactor.
         */
        @Override
        public MutableSharedFlow<Navigate> navigationFlow() {
            return navigationFlowProvider.get();
        }

        /**
         * Returns the same scoped instance that Inject passes to the interactor.
         */
        @Override
        public CallSoundManager soundManagerProvider() {
            return soundManagerProvider.get();
        }

        /**
         * Returns the same scoped instance that Inject passes to the interactor.
         */
        @Override
        public ProximityManager proximityManagerProvider() {
            return proximityManagerProvider.get();
        }

        /**
         * Same provider that Inject hands to the interactor through DoubleCheck.lazy.
         */
        @Override
        public CallAudioState dakal() {
            return dakalProvider.get();
        }

        @Override
        public CallAudioHandler callAudioDeviceHandler() {
            return callAudioManagerProvider.get();
        }

        @Override
        public DehkhodaProvider provideDehkhoda() {
            return callDehkhodaProvider.get();
        }

        /**
         * The same repository the data provider was built with.
         */
        @Override
        public CallRepository callRepository() {
            return provideRepositoryProvider.get();
        }

        /**
         * The first call builds the router through DoubleCheck, and later calls return that
         * instance.
         */
        @Override
        public CallScreenComponent router() {
            return providerProvider.get();
        }

        /**
         * Reads call.context() on each call, the same source that ContextProvider uses.
         */
        @Override
        public Context context() {
            return Preconditions.checkNotNullFromComponent(call.context());
        }

        /**
         * Goes straight to call rather than through the CallConfigProvider adapter; the result
         * comes from the same method.
         */
        @Override
        public DataProvider<CallConfigEntity> callConfigProvider() {
            return Preconditions.checkNotNullFromComponent(call.callConfigProvider());
        }

        @Override
        public DataProvider<RideState> rideStateProvider() {
            return Preconditions.checkNotNullFromComponent(call.rideStateProvider());
        }

        /**
         * Adapter from CallDependencies to Provider. It holds no value itself and reads
         * call.eventManagerActions() again on every get.
         */
        public static final class EventActionsProvider implements Provider<Flow<? extends EventManagerAction>> {
            public final CallDependencies call;

            public EventActionsProvider(CallDependencies call) {
                this.call = call;
            }

            @Override
            public Flow<? extends EventManagerAction> get() {
                return Preconditions.checkNotNullFromComponent(call.eventManagerActions());
            }
        }

        /**
         * Re-reads call.context() on each get and throws NullPointerException when it returns
         * null.
         */
        public static final class ContextProvider implements Provider<Context> {
            public final CallDependencies call;

            public ContextProvider(CallDependencies call) {
                this.call = call;
            }

            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(call.context());
            }
        }

        /**
         * Created inline for the repository factory, and no field keeps it.
         */
        public static final class SharedPreferencesProvider implements Provider<SharedPreferencesManager> {
            public final CallDependencies call;

            public SharedPreferencesProvider(CallDependencies call) {
                this.call = call;
            }

            @Override
            public SharedPreferencesManager get() {
                return Preconditions.checkNotNullFromComponent(call.sharedPreferencesManager());
            }
        }

        /**
         * Also built inline, only for the repository factory.
         */
        public static final class PassengerDataProvider implements Provider<DataProvider<PassengerData>> {
            public final CallDependencies call;

            public PassengerDataProvider(CallDependencies call) {
                this.call = call;
            }

            @Override
            public DataProvider<PassengerData> get() {
                return Preconditions.checkNotNullFromComponent(call.passengerDataProvider());
            }
        }

        /**
         * Feeds only the signalling adapter; each get reads call.eventsObservable() again.
         */
        public static final class EventsObservableProvider implements Provider<Flow<? extends Event>> {
            public final CallDependencies call;

            public EventsObservableProvider(CallDependencies call) {
                this.call = call;
            }

            @Override
            public Flow<? extends Event> get() {
                return Preconditions.checkNotNullFromComponent(call.eventsObservable());
            }
        }

        /**
         * Shared by both API service factories; each get reads dataSource.networkServiceBuilder()
         * again.
         */
        public static final class NetworkServiceBuilderProvider implements Provider<NetworkServiceBuilder> {
            public final NetworkDependencies dataSource;

            public NetworkServiceBuilderProvider(NetworkDependencies dataSource) {
                this.dataSource = dataSource;
            }

            @Override
            public NetworkServiceBuilder get() {
                return Preconditions.checkNotNullFromComponent(dataSource.networkServiceBuilder());
            }
        }

        /**
         * Passed to the data provider factory; the outer callConfigProvider() method reaches the
         * same source without going through it.
         */
        public static final class CallConfigProvider implements Provider<DataProvider<CallConfigEntity>> {
            public final CallDependencies call;

            public CallConfigProvider(CallDependencies call) {
                this.call = call;
            }

            @Override
            public DataProvider<CallConfigEntity> get() {
                return Preconditions.checkNotNullFromComponent(call.callConfigProvider());
            }
        }

        /**
         * Used only as an input of the signalling adapter.
         */
        public static final class MqttConnectionProvider implements Provider<MqttConnection> {
            public final CallDependencies call;

            public MqttConnectionProvider(CallDependencies call) {
                this.call = call;
            }

            @Override
            public MqttConnection get() {
                return Preconditions.checkNotNullFromComponent(call.mqttConnection());
            }
        }

        /**
         * On each get, gives the dehkhoda provider factory the container read from call.
         */
        public static final class DehkhodaContainerProvider implements Provider<DehkhodaContainer> {
            public final CallDependencies call;

            public DehkhodaContainerProvider(CallDependencies call) {
                this.call = call;
            }

            @Override
            public DehkhodaContainer get() {
                return Preconditions.checkNotNullFromComponent(call.dehkhodaContainer());
            }
        }

        /**
         * Built inline, only for the data provider factory.
         */
        public static final class HeliographTopicProvider implements Provider<DataProvider<HeliographTopicEntity>> {
            public final CallDependencies call;

            public HeliographTopicProvider(CallDependencies call) {
                this.call = call;
            }

            @Override
            public DataProvider<HeliographTopicEntity> get() {
                return Preconditions.checkNotNullFromComponent(call.heliographTopicProvider());
            }
        }

        /**
         * Built inline for the data provider factory; rideStateProvider() reads the same call
         * method directly.
         */
        public static final class RideStateProvider implements Provider<DataProvider<RideState>> {
            public final CallDependencies call;

            public RideStateProvider(CallDependencies call) {
                this.call = call;
            }

            @Override
            public DataProvider<RideState> get() {
                return Preconditions.checkNotNullFromComponent(call.rideStateProvider());
            }
        }

        /**
         * Reads the Chucker collector from the network dependencies, not from the call
         * dependencies.
         */
        public static final class ChuckerCollectorProvider implements Provider<ChuckerCollector> {
            public final NetworkDependencies dataSource;

            public ChuckerCollectorProvider(NetworkDependencies dataSource) {
                this.dataSource = dataSource;
            }

            @Override
            public ChuckerCollector get() {
                return Preconditions.checkNotNullFromComponent(dataSource.chuckerCollector());
            }
        }
    }
}
