/*
 * Lists the objects that the outer scope has to supply to DriverComponent. Most of them are
 * MutableSharedFlows that carry actions, data and events between the post-ride, rating, feedback
 * and cash-adjustment screens. The others are shared services for config, storage, preferences and
 * features.
 */
package app.core;

import cab.snapp.driver.ride.units.postRideFeedback.api.PostRideFeedbackActions;
import cab.snapp.driver.ride.units.postride.api.PostRideActions;
import kotlin.Pair;
import kotlinx.coroutines.flow.MutableSharedFlow;

public interface DriverComponentDeps {

    MutableSharedFlow<CashAdjustmentData> cashAdjustmentData();

    MutableSharedFlow<CashAdjustmentAction> cashAdjustmentActions();

    MutableSharedFlow<RideRatingAction> rideRatingActions();

    MutableSharedFlow<PostRideFeedbackActions> rideFeedbackActions();

    MutableSharedFlow<PostRideActions> postRideActions();

    /**
     * Events travel as key and value pairs, so their consumers must check the value type for each
     * key.
     */
    MutableSharedFlow<Pair<String, Object>> postRideEvents();

    PostRideData postRideData();

    /**
     * In-ride events use the same pair shape as post-ride events but come through their own flow.
     */
    MutableSharedFlow<Pair<String, Object>> inRideEvents();

    MutableSharedFlow<PostRideToRatingAction> postRideToRatingAction();

    /**
     * Supplies the FeatureRegistry. DriverComponent exposes a ConfigurableInitializer under the
     * name feature, which has a different type.
     */
    FeatureRegistry features();

    DataStore data();

    SharedPreferencesManager sharedPrefManager();

    DehkhodaProvider dehkhoda();

    DehkhodaContainer dehkhodaContainer();

    ConfigManagerApi configManagerApi();
}
