package app.core;

import io.reactivex.Observable;
import javax.annotation.CheckReturnValue;
import javax.annotation.Nonnull;

/**
 * Supplies a stream of lifecycle events and transformers bound to them.
 *
 * @param <E> the lifecycle event type
 */
public interface LifecycleProvider<E> {

  /**
   * The stream of lifecycle events this provider emits.
   */
  @CheckReturnValue
  @Nonnull
  Observable<E> lifecycle();

  /**
   * The transformer ends the bound stream once the given event is emitted.
   */
  @CheckReturnValue
  @Nonnull
  <T> LifecycleTransformer<T> bindUntilEvent(@Nonnull E event);

  @CheckReturnValue
  @Nonnull
  <T> LifecycleTransformer<T> bindToLifecycle();
}
