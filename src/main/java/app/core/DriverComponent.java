/*
 * Dagger component for the post-ride flow. Its factory binds the interactor and UI state instances
 * and takes every other object from DriverComponentDeps. It re-exposes the shared flows and
 * services so that child scopes such as cash adjustment can reach them.
 */
package app.core;

import dagger.BindsInstance;
import dagger.Component;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * The DriverComponent that Dagger uses to generate the code.
 */
@Component(
        modules = {
                PostRideModule.class
        },
        dependencies = {
                DriverComponentDeps.class
        }
)
public interface DriverComponent extends Component2, PostRideComponent, CashAdjustmentBuilder.ParentComponent, RideComponentDependencies {
    // Dagger generates the factory implementation. create must get both bound instances and the
    // deps object before any provision method can be used.
    @Component.Factory
    public interface ComponentFactory {
        DriverComponent create(@BindsInstance PostRideInteractor interactor, @BindsInstance PostRideUiState uiState, DriverComponentDeps componentDeps);
    }

    // Returns the router built from PostRideModule bindings together with the bound interactor and
    // UI state.
    PostRideRouter router();

    // Members injection for the cash-adjustment interactor. It uses the same graph, so it receives
    // the same shared flows as the post-ride scope.
    @Override
    void Inject(CashAdjustmentInteractor interactor);

    @Override
    void Inject(PostRideFeedbackInteractor interactor);

    // The flows are exposed as raw MutableSharedFlow, so callers have to cast their elements back
    // to the typed values that DriverComponentDeps declares.
    @Override
    MutableSharedFlow cashAdjustmentActions();

    @Override
    MutableSharedFlow cashAdjustmentData();

    @Override
    ConfigManagerApi configManagerApi();

    @Override
    DataStore data();

    @Override
    DehkhodaProvider dehkhoda();

    @Override
    DehkhodaContainer dehkhodaContainer();

    @Override
    ConfigurableInitializer feature();

    @Override
    MutableSharedFlow postRideActions();

    @Override
    MutableSharedFlow postRideBottomSheetActions();

    @Override
    PostRideData postRideData();

    @Override
    MutableSharedFlow postRideEvents();

    @Override
    MutableSharedFlow postRideToRatingAction();

    @Override
    MutableSharedFlow rideFeedbackActions();

    @Override
    MutableSharedFlow rideRatingActions();

    @Override
    SharedPreferencesManager sharedPrefManager();
}
