/*
 * Dagger component for the in-ride flow. It takes its external bindings from InRideParentComponent
 * and its own from InRideDiModule. It re-declares provision and injection methods from Component2,
 * ParentDependencies and SharedDependencies, so a single generated component serves all three
 * interfaces. Its Builder binds the starting UI state and the interactor as instances before
 * build().
 */
package app.core;

import android.content.Context;

import dagger.BindsInstance;
import dagger.Component;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;

@Component(dependencies = InRideParentComponent.class, modules = InRideDiModule.class)
public interface AppComponent3 extends Component2, ParentDependencies, SharedDependencies {
    InRideRouter router();

    /**
     * Members-injection method: Dagger sets the injectable fields of the passed object from this
     * component's graph.
     */
    @Override
    void Inject(FacialBiometricsActivityInjector facialBiometricsActivityInjector);

    @Override
    Context context();

    @Override
    ConfigManagerApi configManagerApi();

    @Override
    MutableSharedFlow eventManagerActions();

    @Override
    MutableSharedFlow eventsObservable();

    @Override
    Cheetah cheetah();

    @Override
    MutableSharedFlow chatActions();

    /**
     * Dagger fails build() with IllegalStateException if a required dependency or bound instance
     * was not set, so each setter must be called first.
     */
    @Component.Builder
    public interface Builder {
        AppComponent3 build();

        @BindsInstance
        Builder initialUiState(InRideUIState inRideUIState);

        @BindsInstance
        Builder interactor(InRideInteractor inRideInteractor);

        /**
         * Supplies the component dependency; its provision methods become bindings in this graph.
         */
        Builder parentComponent(InRideParentComponent parentComponent);
    }

    @Override
    Flow provideChatAttachFlow();

    @Override
    ChatPopupAttachFlow provideChatPopupAttachFlow();

    @Override
    DehkhodaProvider provideDehkhoda();

    @Override
    DehkhodaContainer dehkhodaContainer();

    @Override
    void Inject(InRideInjectionTarget target);

    @Override
    MutableSharedFlow menuAction();

    @Override
    ProfileRepository profileRepository();

    @Override
    RideRepository rideRepository();

    @Override
    RideStateMachine stateRepository();

    @Override
    TicketRepository ticketRepository();

    @Override
    MutableSharedFlow supportMessageActions();
}
