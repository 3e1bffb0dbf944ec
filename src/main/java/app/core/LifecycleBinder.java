/*
 * Static helpers that turn a lifecycle Observable into a LifecycleTransformer in one of three
 * ways: as given, filtered by EventMatcher for one event, or combined with a mapper of
 * corresponding events.
 */
package app.core;

import io.reactivex.Observable;
import javax.annotation.CheckReturnValue;
import javax.annotation.Nonnull;

public final class LifecycleBinder {

  private LifecycleBinder() {
    throw new AssertionError("No instances");
  }

  @CheckReturnValue
  @Nonnull
  public static <T, R> LifecycleTransformer<T> bind(@Nonnull Observable<R> lifecycle) {
    return new LifecycleTransformer<>(lifecycle);
  }

  @CheckReturnValue
  @Nonnull
  public static <T, R> LifecycleTransformer<T> bindUntilEvent(@Nonnull Observable<R> lifecycle,
      @Nonnull R event) {
    Checks.checkNotNull(lifecycle, "lifecycle == null");
    Checks.checkNotNull(event, "event == null");
    return bind(lifecycle.filter(new EventMatcher<>(event)));
  }

  @CheckReturnValue
  @Nonnull
  public static <T, R> LifecycleTransformer<T> bind(@Nonnull Observable<R> lifecycle,
      @Nonnull Mapper<R, R> correspondingEvents) {
    Checks.checkNotNull(lifecycle, "lifecycle == null");
    Checks.checkNotNull(correspondingEvents, "correspondingEvents == null");

    // share() gives the two branches below one upstream subscription.
    Observable<R> sharedLifecycle = lifecycle.share();

    // The first event is mapped to its end event, and combineLatest pairs that value with each
    // later event; e.g. if CREATE maps to DESTROY, each later START or DESTROY is paired with
    // DESTROY.
    return bind(
        Observable.combineLatest(sharedLifecycle.take(1).map(correspondingEvents),
            sharedLifecycle.skip(1), new EqualsBiPredicate<R>())
            .onErrorReturn(LifecycleFunctions.RESUME_ON_ERROR)
            .filter(LifecycleFunctions.SHOULD_COMPLETE));
  }
}
