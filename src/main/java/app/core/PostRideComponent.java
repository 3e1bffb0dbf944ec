/*
 * Lists the dependencies that the post-ride screens take from their parent: configuration, a data
 * store, the Dehkhoda objects, and four shared flows for post-ride, bottom-sheet, rating and
 * feedback actions.
 */
package app.core;

import cab.snapp.driver.ride.units.postRideFeedback.api.PostRideFeedbackActions;
import cab.snapp.driver.ride.units.postride.api.PostRideActions;
import cab.snapp.driver.ride.units.postride.api.PostRideBottomSheetActions;
import kotlinx.coroutines.flow.MutableSharedFlow;

public interface PostRideComponent {
    ConfigManagerApi configManagerApi();

    DataStore data();

    DehkhodaProvider dehkhoda();

    DehkhodaContainer dehkhodaContainer();

    /**
     * The flows are exposed as mutable, so any holder can both emit actions and collect them.
     */
    MutableSharedFlow<PostRideActions> postRideActions();

    MutableSharedFlow<PostRideBottomSheetActions> postRideBottomSheetActions();

    MutableSharedFlow<PostRideToRatingAction> postRideToRatingAction();

    MutableSharedFlow<PostRideFeedbackActions> rideFeedbackActions();
}
