/*
 * Tracks one collector of a SharedFlowImpl: index is its position from the flow, or -1 when the
 * slot is free, and cont holds a waiting continuation.
 */
package app.core;

import kotlin.Unit;

public final class SharedFlowSlot extends AbstractSlot<SharedFlowImpl<?>> {

   public Continuation<? super Unit> cont;

   public long index = -1;

   @Override
   public boolean allocateLocked(SharedFlowImpl<?> flow) {
      if (this.index >= 0) {
         return false;
      } else {
         this.index = flow.updateNewCollectorIndexLocked$kotlinx_coroutines_core();
         return true;
      }
   }

   @Override
   public Continuation<Unit>[] freeLocked(SharedFlowImpl<?> flow) {
      long index = this.index;
      this.index = -1L;
      this.cont = null;
      return flow.updateCollectorIndexLocked$kotlinx_coroutines_core(index);
   }
}
