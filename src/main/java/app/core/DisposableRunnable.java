package app.core;

public final class DisposableRunnable extends DisposableBase implements Runnable {
   public DisposableRunnable(Runnable runnable) {
      super(runnable);
   }

   @Override
   public void run() {
      // runnerThread is set only while the delegate runs and is cleared on both exits.
      this.runnerThread = Thread.currentThread();

      try {
         this.delegate.run();
         // A normal return clears the runner but does not dispose.
         this.runnerThread = null;
      } catch (Throwable error) {
         // Release the runner, dispose and report the failure before rethrowing it.
         this.runnerThread = null;
         this.dispose();
         ErrorHooks.onError(error);
         throw error;
      }
   }
}
