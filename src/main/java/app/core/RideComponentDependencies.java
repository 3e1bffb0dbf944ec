/*
 * Exposes four dependencies: the ride rating action flow, a preferences manager, a text container
 * and post-ride data.
 */
package app.core;

import kotlinx.coroutines.flow.MutableSharedFlow;

public interface RideComponentDependencies {

  MutableSharedFlow<RideRatingAction> rideRatingActions();

  SharedPreferencesManager sharedPrefManager();

  DehkhodaContainer dehkhodaContainer();

  PostRideData postRideData();
}
