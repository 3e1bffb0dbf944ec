/*
 * Turns a Maybe into a Single that reports whether the Maybe's item equals a given value.
 * Subscribing wraps the downstream observer in a ContainsObserver and subscribes that to the
 * source. The observer answers true or false from the item, answers false when the Maybe completes
 * empty, and passes errors through. Each terminal event swaps the stored upstream for the disposed
 * marker, so later isDisposed calls report true.
 */
package app.core;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.Objects;

public final class ContainsObservable<T> extends Single<Boolean> implements HasUpstreamMaybeSource<T> {
   public final MaybeSource<T> source;
   public final Object value;

   public ContainsObservable(MaybeSource<T> source, Object value) {
      this.source = source;
      this.value = value;
   }

   @Override
   public MaybeSource<T> source() {
      return this.source;
   }

   @Override
   public final void subscribeActual(SingleObserver<? super Boolean> observer) {
      // Each subscription gets its own observer, so no state is shared between subscribers.
      this.source.subscribe(new ContainsObserver(observer, this.value));
   }

   public static final class ContainsObserver implements MaybeObserver<Object>, Disposable {
      public final SingleObserver<? super Boolean> downstream;
      public final Object value;
      public Disposable upstream;

      public ContainsObserver(SingleObserver<? super Boolean> actual, Object value) {
         this.downstream = actual;
         this.value = value;
      }

      @Override
      public void dispose() {
         this.upstream.dispose();
         this.upstream = DisposableHelper.DISPOSED;
      }

      @Override
      public boolean isDisposed() {
         return this.upstream.isDisposed();
      }

      @Override
      public void onSubscribe(Disposable d) {
         // validate refuses d if an upstream is already set, so a repeated onSubscribe cannot
         // replace the first one.
         if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            this.downstream.onSubscribe(this);
         }

      }

      @Override
      public void onSuccess(Object value) {
         this.upstream = DisposableHelper.DISPOSED;
         // Objects.equals decides the answer: an item 3 against a value of 3 yields true, and an
         // item 4 yields false.
         this.downstream.onSuccess(Objects.equals(value, this.value));
      }

      @Override
      public void onError(Throwable e) {
         this.upstream = DisposableHelper.DISPOSED;
         this.downstream.onError(e);
      }

      @Override
      public void onComplete() {
         this.upstream = DisposableHelper.DISPOSED;
         this.downstream.onSuccess(Boolean.FALSE);
      }
   }
}
