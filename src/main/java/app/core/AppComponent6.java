/*
 * Declares a Dagger component that takes two dependency interfaces and the bindings of
 * PresenterModule5, and exposes the objects its inherited interfaces require.
 */
package app.core;

import android.content.Context;

import dagger.BindsInstance;
import dagger.Component;
import kotlinx.coroutines.flow.MutableSharedFlow;

@Component(dependencies = {CoreDependencies.class, ParentDependencies.class}, modules = {PresenterModule5.class})
public interface AppComponent6 extends Component2, CoreComponent, ExtraBindings {
    // Members-injection method: Dagger fills the injectable fields of the object passed in.
    @Override
    void Inject(FacialBiometricsActivityInjector facialBiometricsActivityInjector);

    @Component.Factory
    public interface ComponentFactory {
        /**
         * The ChatInteractor is bound as an instance, so anything in this graph can inject it
         * directly, while the two dependency objects supply the rest from outside.
         */
        AppComponent6 create(@BindsInstance ChatInteractor chatInteractor, CoreDependencies coreDependencies, ParentDependencies parentDependencies);
    }

    @Override
    void Inject(BaseViewModel baseViewModel);

    @Override
    MutableSharedFlow chatActions();

    @Override
    AttachFlowCollector chatAttachFlowCollector();

    @Override
    Cheetah cheetah();

    @Override
    Context context();

    @Override
    DehkhodaProvider dehkhoda();

    @Override
    MutableSharedFlow eventManagerActions();

    @Override
    MutableSharedFlow eventsObservable();

    @Override
    RideRepository rideRepository();

    ChatRouter router();

    @Override
    RideStateMachine stateRepository();
}
