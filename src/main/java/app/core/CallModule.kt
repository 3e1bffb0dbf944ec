/*
 * Wires the call feature for Dagger. Every binding lives in the companion object as a static
 * provider, so Dagger calls it without an instance of the abstract class. CallInteractor is the
 * hub: the presenter, the text resolver, the Dehkhoda provider and the state producer read its
 * members. These members are uiState.presenterHandler, resourceProvider and interactorScope, so
 * those bindings need an interactor whose members are already set. The network services come from
 * NetworkServiceBuilder and feed CallRepository. The audio, proximity and Dakal providers build
 * call-audio objects from the Android Context.
 */
package app.core

import android.content.Context
import cab.snapp.call.units.call.Navigate
import cab.snapp.call.units.call.dehkhoda.CallDehkhodaKeys
import cab.snapp.call.units.call.dehkhoda.CallTexts
import cab.snapp.call.units.call.network.BalyNetworkCallApiService
import cab.snapp.call.units.postCallFeedBack.network.BalyNetworkPostCallFeedBackApiService
import cab.snapp.eventmanager.Event
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.flow.Flow

@Module
abstract class CallModule {
    @Module
    companion object {
        /**
         * Builds the screen component with three child builders that all receive the same
         * CallUnitComponent, together with the shared composable holders and the context helper.
         */
        @JvmStatic
        @Provides
        fun router(
            component: CallUnitComponent,
            interactor: CallInteractor,
            composableHolders: ComposableHolders,
            contextHelper: ContextHelper
        ): CallScreenComponent {
            return CallScreenComponent(
                component, interactor, composableHolders,
                CallTypePickerBuilder(component), RouterBuilder2(component), InCallBuilder(component), contextHelper
            )
        }

        @JvmStatic
        @Provides
        fun presenterContract(composableHolders: ComposableHolders, interactor: CallInteractor): CallInteractor.CallRouter {
            // The presenter gets the holders wrapped in ComposableHolderWrapper and the handler
            // read from interactor.uiState, so the interactor's uiState must exist when this
            // binding is resolved.
            return CallPresenter(ComposableHolderWrapper(composableHolders), interactor.uiState.presenterHandler)
        }

        @JvmStatic
        @Provides
        fun composableHolders(): ComposableHolders {
            return ComposableHolderImpl()
        }

        @JvmStatic
        @Provides
        fun soundManagerProvider(context: Context): SoundManager {
            return SoundManager(context)
        }

        /**
         * Both API services are requested from the same NetworkServiceBuilder by passing the
         * service interface class.
         */
        @JvmStatic
        @Provides
        fun provideCallApiService(networkServiceBuilder: NetworkServiceBuilder): BalyNetworkCallApiService {
            return networkServiceBuilder.build(BalyNetworkCallApiService::class.java)
        }

        @JvmStatic
        @Provides
        fun provideContextHelper(context: Context) = ContextHelper(context)

        @JvmStatic
        @Provides
        fun providePostCallFeedBackApiService(networkServiceBuilder: NetworkServiceBuilder): BalyNetworkPostCallFeedBackApiService {
            return networkServiceBuilder.build(BalyNetworkPostCallFeedBackApiService::class.java)
        }

        @JvmStatic
        @Provides
        fun audioDeviceManagerProvider(context: Context): AudioDeviceManager {
            // The audio manager starts with speaker output as its default device.
            // CallAudioHandlerImpl below wraps a manager from this binding.
            return AudioDeviceManager.builder(context)
                .defaultDevice(AudioType.SpeakerAudioType)
                .build()
        }

        /**
         * A MutableSharedFlow with default arguments has no replay and no buffer. Emit therefore
         * suspends until every current collector takes the value, and a value sent with no
         * collector is dropped.
         */
        @JvmStatic
        @Provides
        fun provideNavigateFlow() = kotlinx.coroutines.flow.MutableSharedFlow<Navigate>()

        @JvmStatic
        @Provides
        fun provideCallAudioDeviceHandler(audioDeviceManager: AudioDeviceManager): CallAudioHandler {
            return CallAudioHandlerImpl(audioDeviceManager)
        }

        /**
         * Combines the two API services built above with passenger data and shared preferences.
         */
        @JvmStatic
        @Provides
        fun provideCallRepository(
            postCallFeedBackApiService: BalyNetworkPostCallFeedBackApiService,
            callApiService: BalyNetworkCallApiService,
            passengerDataProvider: DataProvider<PassengerData>,
            sharedPreferences: SharedPreferencesManager
        ): CallRepository {
            return CallRepository(postCallFeedBackApiService, callApiService, passengerDataProvider, sharedPreferences)
        }

        @JvmStatic
        @Provides
        fun provideDakal(callDataProvider: CallDataProvider): CallAudioState {
            // Hands out the dakal already held by CallDataProvider instead of creating a new
            // CallAudioState, so consumers share that provider's object.
            return callDataProvider.dakal
        }

        @JvmStatic
        @Provides
        fun dakalBuilderProvider(context: Context, dakalSignallingAdapter: DakalSignallingAdapter): CallAudioStateBuilder {
            // Returns a builder that already has the signalling adapter set, so callers receive
            // the builder rather than a finished CallAudioState.
            return CallAudioState.Builder(context).signallingAdapter(dakalSignallingAdapter)
        }

        @JvmStatic
        @Provides
        fun proximityManagerProvider(context: Context): ProximityManager {
            // Obtains the manager through getInstance with a fixed tag instead of calling a
            // constructor.
            return ProximityManager.getInstance(context, "Baly")
        }

        @JvmStatic
        @Provides
        fun signallingAdapterProvider(
            eventManagerActions: Flow<EventManagerAction>, eventsSubject: Flow<Event>,
            mqttConnection: MqttConnection, interactor: CallInteractor
        ): DakalSignallingAdapter {
            // Built from the event-manager action flow, the event flow and the MQTT connection.
            return DakalSignallingAdapter(eventManagerActions, eventsSubject, mqttConnection)
        }

        @JvmStatic
        @Provides
        fun provideTextProvider(interactor: CallInteractor): DehkhodaTextResolver<CallTexts, CallDehkhodaKeys> {
            // resourceProvider is forced non-null with !!, so resolving this binding before the
            // interactor has a resource provider throws a NullPointerException.
            return DehkhodaTextResolver(
                interactor.resourceProvider!!, CallDehkhodaKeys(),
                CallTexts::class
            )
        }

        @JvmStatic
        @Provides
        fun provideDehkhoda(dehkhodaContainer: DehkhodaContainer, featureTag: String,
                            interactor: CallInteractor):
            DehkhodaProvider {
            // Created from the feature tag supplied by provideFeatureTag and from
            // interactor.interactorScope.
            return dehkhodaContainer.Factory().create(featureTag, interactor.interactorScope)
        }

        /**
         * Any unqualified String injected from this graph resolves to "call", including featureTag
         * in provideDehkhoda.
         */
        @JvmStatic
        @Provides
        fun provideFeatureTag() = "call"

        @JvmStatic
        @Provides
        fun stateProducer(initialState: CallUiState, interactor: CallInteractor):
            StateProducer<CallUiState, CallUiAction> {
            // Starts from the injected CallUiState and takes an InteractorActionBinder that wraps
            // the interactor.
            return StateProducerImpl(
                initialState,
                InteractorActionBinder(interactor)
            )
        }
    }
}
