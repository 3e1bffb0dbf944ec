/*
 * Completable that subscribes to its source through DoFinallyObserver. That observer forwards
 * events downstream and runs the finally action after the first of completion, error or disposal.
 * The observer's own AtomicInteger value ensures the action runs at most once.
 */
package app.core;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicInteger;

public final class DoFinallyObservable extends CompletableBase {
   public final Action finallyAction;
   public final OtherSource source;

   public DoFinallyObservable(OtherSource source, Action finallyAction) {
      this.source = source;
      this.finallyAction = finallyAction;
   }

   @Override
   public final void subscribeActual(CompletableObserver observer) {
      this.source.subscribe(new DoFinallyObservable.DoFinallyObserver(observer, this.finallyAction));
   }

   /**
    * The inherited integer is 0 until runFinally first wins compareAndSet, and it then stays 1.
    */
   public static final class DoFinallyObserver extends AtomicInteger implements CompletableObserver, Disposable {
      public final CompletableObserver downstream;
      public final Action onFinally;
      public Disposable upstream;

      public DoFinallyObserver(CompletableObserver downstream, Action onFinally) {
         this.downstream = downstream;
         this.onFinally = onFinally;
      }

      @Override
      public void dispose() {
         this.upstream.dispose();
         this.runFinally();
      }

      @Override
      public boolean isDisposed() {
         return this.upstream.isDisposed();
      }

      @Override
      public void onComplete() {
         this.downstream.onComplete();
         this.runFinally();
      }

      @Override
      public void onError(Throwable error) {
         this.downstream.onError(error);
         this.runFinally();
      }

      @Override
      public void onSubscribe(Disposable disposable) {
         // Only the first valid disposable is kept. Downstream receives this observer, so
         // disposing from below goes through dispose and so triggers the finally action.
         if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
         }
      }

      // Runs the finally action only once, on whichever terminal event comes first.
      public final void runFinally() {
         if (this.compareAndSet(0, 1)) {
            try {
               this.onFinally.run();
            } catch (Throwable error) {
               // Fatal throwables propagate. Any other failure of the action goes to ErrorReporter
               // and never reaches downstream.
               Exceptions.throwIfFatal(error);
               ErrorReporter.onError(error);
            }
         }
      }
   }
}
