/*
 * Dagger factory for the MutableSharedFlow of PostRideToRatingAction: get and the static
 * postRideToRatingAction both ask RideUnitModule for the flow on every call and throw if it
 * returns null, and create hands out the single factory held in InstanceHolder.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class PostRideToRatingProvider implements Factory<MutableSharedFlow<PostRideToRatingAction>> {
  @Override
  public MutableSharedFlow<PostRideToRatingAction> get() {
    return postRideToRatingAction();
  }

  public static PostRideToRatingProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static MutableSharedFlow<PostRideToRatingAction> postRideToRatingAction() {
    return Preconditions.checkNotNullFromProvides(RideUnitModule.postRideToRatingAction());
  }

  public static final class InstanceHolder {
    public static final PostRideToRatingProvider INSTANCE = new PostRideToRatingProvider();

    private InstanceHolder() {
    }
  }
}
