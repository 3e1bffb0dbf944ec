/*
 * Disposable handle that also exposes its parent Job and a child-cancellation hook.
 */
package app.core;

public abstract interface JobHandle extends DisposableHandle
{
   public abstract Job getParent();

   @Override
   public abstract void dispose();

   public abstract boolean childCancelled(Throwable throwable);
}
