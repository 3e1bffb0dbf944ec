/*
 * Builds the call unit's object graph by hand, field by field, when the component is constructed.
 * It hands the graph out two ways: Inject fills the interactor's fields, and the
 * InCallDependencies methods give child units the same instances. The signalling adapter runs over
 * the parent's MQTT connection and event streams and is shared by the dakal builder inside the
 * data provider and by the interactor. The repository combines two API services from the network
 * service builder with passenger data and shared preferences.
 */
package app.core

import cab.snapp.call.units.call.Navigate
import dagger.internal.DoubleCheck
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import javax.inject.Provider

/**
 * The call unit's graph, built from CallModule over the dashboard's objects ([parent]) and the
 * network component: the signalling adapter on the MQTT connection, the call engine's builder, the
 * call's data provider, audio, sounds and proximity; it hands the children what they need.
 */
class CallUnitComponent(
    interactor: CallInteractor,
    initialState: CallUiState,
    private val parent: CallDependencies,
    network: AppComponent7,
) : Component2<CallInteractor, CallDataProvider>, InCallDependencies {
    private val context = parent.context()
    private val composableHolders = CallModule.composableHolders()
    /**
     * The state producer starts from the caller's initialState and is shared by the interactor
     * through uiState.
     */
    private val state = CallModule.stateProducer(initialState, interactor)
    private val navigationFlow = CallModule.provideNavigateFlow()
    /**
     * Declared before dataProvider, because both the dakal builder and the data provider take this
     * adapter, and properties initialize in declaration order.
     */
    private val signallingAdapter = CallModule.signallingAdapterProvider(parent.eventManagerActions(), parent.eventsObservable(), parent.mqttConnection(), interactor)
    private val callRepository = CallModule.provideCallRepository(
        CallModule.providePostCallFeedBackApiService(network.networkServiceBuilder()),
        CallModule.provideCallApiService(network.networkServiceBuilder()),
        parent.passengerDataProvider(),
        parent.sharedPreferencesManager(),
    )
    /**
     * Must stay after signallingAdapter and callRepository, which it takes.
     */
    private val dataProvider = CallDataProvider(
        CallModule.dakalBuilderProvider(context, signallingAdapter),
        parent.callConfigProvider(),
        callRepository,
        network.chuckerCollector(),
        parent.heliographTopicProvider(),
        parent.rideStateProvider(),
        signallingAdapter,
    )
    private val callAudioHandler = CallModule.provideCallAudioDeviceHandler(CallModule.audioDeviceManagerProvider(context))
    private val soundManager = CallSoundManager(context)
    private val proximityManager = CallModule.proximityManagerProvider(context)
    /**
     * Created on first use and kept, so Inject and later reads share one instance.
     */
    private val dehkhoda by lazy { CallModule.provideDehkhoda(parent.dehkhodaContainer(), CallModule.provideFeatureTag(), interactor) }
    /**
     * Built last because it takes this component itself.
     */
    private val router = CallModule.router(this, interactor, composableHolders, CallModule.provideContextHelper(context))

    fun router(): CallScreenComponent = router

    override fun Inject(interactor: CallInteractor) {
        interactor.dataProvider = dataProvider
        // A plain Provider, so each get builds a new presenter contract over the shared composable
        // holders.
        interactor.presenterProvider = Provider { CallModule.presenterContract(composableHolders, interactor) }
        interactor.uiState = state
        interactor.navigationFlow = navigationFlow
        interactor.callBridgeActionFlow = parent.callBridgeActionFlow()
        interactor.callBridgeEventCollector = parent.callBridgeEventCollector()
        interactor.proximityManager = proximityManager
        interactor.callSoundManager = soundManager
        // DoubleCheck.lazy builds the dakal on the first get and caches it. Because it reads
        // dataProvider, that provider must already be built, which it is by now.
        interactor.dakal = DoubleCheck.lazy(Provider { CallModule.provideDakal(dataProvider) })
        interactor.callAudioHandler = callAudioHandler
        interactor.signallingAdapter = signallingAdapter
        interactor.dehkhoda = dehkhoda
        // Cached the same way: built on the first get and reused afterwards.
        interactor.textProvider = DoubleCheck.lazy(Provider { CallModule.provideTextProvider(interactor) })
    }

    override fun Inject(dataProvider: CallDataProvider) {}

    /**
     * Children get the data provider's own dakal, so they act on the same call as this unit.
     */
    override fun dakal(): CallAudioState = dataProvider.dakal

    override fun navigationFlow(): MutableSharedFlow<Navigate> = navigationFlow

    override fun callDataProvider(): CallDataProvider = dataProvider

    override fun dehkhodaContainer(): DehkhodaContainer = parent.dehkhodaContainer()

    override fun callBridgeEventCollector(): FlowCollector<CallEvent> = parent.callBridgeEventCollector()

    override fun callAudioHandler(): CallAudioHandler = callAudioHandler
}
