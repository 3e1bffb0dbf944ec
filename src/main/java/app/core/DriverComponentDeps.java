package app.core;

import cab.snapp.driver.ride.units.postRideFeedback.api.PostRideFeedbackActions;
import cab.snapp.driver.ride.units.postride.api.PostRideActions;

/**
 * Dagger component dependency; each method hands one object from the enclosing graph to
 * DriverComponent, which cannot build them itself.
 */
public interface DriverComponentDeps {

    ActionsFlow<CashAdjustmentData> cashAdjustmentData();

    ActionsFlow<CashAdjustmentAction> cashAdjustmentActions();

    ActionsFlow<RideRatingAction> rideRatingActions();

    ActionsFlow<PostRideFeedbackActions> rideFeedbackActions();

    ActionsFlow<PostRideActions> postRideActions();

    EventFlow<PairHolder<String, Object>> postRideEvents();

    PostRideData postRideData();

    ActionsFlow<PairHolder<String, Object>> inRideEvents();

    ActionsFlow<PostRideToRatingAction> postRideToRatingAction();

    FeatureRegistry features();

    DriverData data();

    SharedPreferencesManager sharedPrefManager();

    DehkhodaProvider dehkhoda();

    DehkhodaContainer dehkhodaContainer();

    ConfigManagerApi configManagerApi();
}
