/*
 * Single operator that runs onTerminate just before forwarding the source's success or error
 * downstream, while the subscription passes straight through. If the action throws on success, the
 * value is dropped and the action's error is sent instead. If it throws on error, both throwables
 * are delivered together in a CompositeException. Each caught throwable first goes through
 * Exceptions2.throwIfFatal.
 */
package app.core;

import io.reactivex.Single;
import io.reactivex.exceptions.CompositeException;

public final class SingleDoOnTerminate<T> extends Single<T> {
   public final SingleSource<T> source;
   public final TerminateAction onTerminate;

   public SingleDoOnTerminate(SingleSource<T> source, TerminateAction onTerminate) {
      this.source = source;
      this.onTerminate = onTerminate;
   }

   @Override
   public final void subscribeActual(SingleEventObserver<? super T> observer) {
      this.source.subscribe(new DoOnTerminateObserver(observer));
   }

   public final class DoOnTerminateObserver implements SingleEventObserver<T> {
      public final SingleEventObserver<? super T> downstream;

      public DoOnTerminateObserver(SingleEventObserver<? super T> downstream) {
         this.downstream = downstream;
      }

      @Override
      public void onSubscribe(Disposable3 d) {
         this.downstream.onSubscribe(d);
      }

      @Override
      public void onSuccess(T value) {
         SingleEventObserver<? super T> observer = this.downstream;

         try {
            // The action runs before the value is forwarded, so downstream only sees success once
            // the action has completed.
            SingleDoOnTerminate.this.onTerminate.run();
         } catch (Throwable actionError) {
            Exceptions2.throwIfFatal(actionError);
            observer.onError(actionError);
            return;
         }

         observer.onSuccess(value);
      }

      @Override
      public void onError(Throwable e) {
         Throwable ex = e;

         try {
            SingleDoOnTerminate.this.onTerminate.run();
         } catch (Throwable actionError) {
            Exceptions2.throwIfFatal(actionError);
            // The source error comes first and the action's error second.
            ex = new CompositeException(e, actionError);
         }

         this.downstream.onError(ex);
      }
   }
}
