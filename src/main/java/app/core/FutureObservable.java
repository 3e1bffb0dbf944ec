/*
 * Emits the single result of a Future to each subscriber, blocking the subscribing thread until
 * the Future finishes or the timeout passes. Every subscriber gets its own FutureSubscription,
 * which is handed over before any waiting starts. A non-null value goes to subscription.complete.
 * A null result, a timeout or any other thrown error goes through throwIfFatal and then to
 * onError, unless the subscriber has disposed by then.
 */
package app.core;

import io.reactivex.Observable;
import io.reactivex.internal.functions.ObjectHelper;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class FutureObservable<T> extends Observable<T> {
   public final long timeout;
   public final TimeUnit unit;
   public final Future<? extends T> future;

   public FutureObservable(Future<? extends T> future, long timeout, TimeUnit unit) {
      this.future = future;
      this.timeout = timeout;
      this.unit = unit;
   }

   @Override
   public void subscribeActual(Observer<? super T> observer) {
      FutureSubscription subscription = new FutureSubscription<>(observer);
      observer.onSubscribe(subscription);
      // The wait is skipped entirely if the observer disposes inside onSubscribe.
      if(!subscription.isDisposed()) {
         Throwable error;
         failed: {
            TimeUnit unit;
            try {
               unit = this.unit;
            } catch (Throwable e) {
               error = e;
               break failed;
            }

            Future<? extends T> future = this.future;
            Object value;

            // waits with a timeout only when a time unit was given
            try {
               // A null result raises NullPointerException with this message and is sent to
               // onError like any other failure.
               value = ObjectHelper.requireNonNull(unit != null ? future.get(this.timeout, unit) : future.get(), "Future returned null");
            } catch (Throwable e) {
               error = e;
               break failed;
            }

            subscription.complete(value);
            return;
         }

         Exceptions2.throwIfFatal(error);
         // Checked again because the subscriber may have disposed while get was blocking; in that
         // case it gets no error event.
         if(!subscription.isDisposed()) {
            observer.onError(error);
         }

      }
   }
}
