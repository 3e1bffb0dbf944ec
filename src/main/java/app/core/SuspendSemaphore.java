/*
 * Semaphore contract with a suspending acquire taking a continuation, plus non-suspending
 * tryAcquire, release and a permit count.
 */
package app.core;

import kotlin.Unit;

public interface SuspendSemaphore {
  Object acquire(Continuation3<? super Unit> continuation);
  
  int getAvailablePermits();
  
  boolean tryAcquire();
  
  void release();
}
