/*
 * Dagger component for the call feature, built by Dagger from the three dependency interfaces and
 * CallModule and created only through the nested Factory. Once built, it injects two kinds of
 * targets and exposes call-related objects through provision methods that override the interfaces
 * it extends, so anything depending on those interfaces can read them from here.
 */
package app.core;

import android.content.Context;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;

import dagger.BindsInstance;
import dagger.Component;

@Component(
        dependencies = {
                CallDependencies.class,
                ParentDependencies.class,
                AppComponent7.class
        },
        modules = {
                CallModule.class
        }
)
public interface AppComponent5 extends Component2, CallProvisions, ParentDependency, FeatureProvisions {
    @Component.Factory
    public interface Factory {
        AppComponent5 create(
                @BindsInstance CallInteractor callInteractor,
                @BindsInstance CallUiState2 navigator,
                CallDependencies Dependencies,
                ParentDependencies parentDependencies,
                AppComponent7 appComponent
        );
    }

    CallScreenComponent router();

    // Members-injection method that fills the injectable fields of the given target from this
    // graph; a second overload below does the same for FacialBiometricsActivityInjector.
    @Override
    void Inject(CallInjectionTarget injector);

    /**
     * DataProvider
     */

    @Override
    DataProvider callConfigProvider();

    @Override
    DataProvider rideStateProvider();

    /**
     * CallRepository
     */

    @Override
    CallRepository callRepository();

    /**
     * Android
     */

    @Override
    Context context();

    /**
     * Connectivity
     */

    @Override
    NetworkServiceBuilder networkServiceBuilder();

    /**
     * Proximity
     */

    @Override
    ProximityManagerProvider proximityManagerProvider();

    /**
     * SoundManager
     */

    @Override
    SoundManagerProvider soundManagerProvider();

    /**
     * DakalBridge
     */

    @Override
    DakalLazyProvider dakal();
    @Override
    CallAudioHandler callAudioDeviceHandler();
    @Override
    FlowCollector callBridgeEventCollector();
    // Declared as a raw type, so callers get no element type and must cast what they read or emit.
    @Override
    MutableSharedFlow navigationFlow();

    /**
     * DehkhodaBridge
     */

    @Override
    DehkhodaProvider provideDehkhoda();

    @Override
    void Inject(FacialBiometricsActivityInjector injector);
}
