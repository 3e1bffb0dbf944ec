/*
 * Forwards each int passed to accept on to a JC consumer, taking a primitive or a boxed path
 * chosen by kind.
 */
package app.core;

import app.core.JC;
import app.core.Py0;

public final class IntConsumerWrapper implements Py0 {
   public final int kind;
   public final JC consumer;

   public IntConsumerWrapper(JC consumer, int kind) {
      this.kind = kind;
      this.consumer = consumer;
   }

   @Override
   public final void accept(int value) {
      // kind 0 casts the consumer to java9.util.stream.u and passes the primitive, so a consumer
      // of another type fails with ClassCastException. Any other kind boxes the value and calls
      // the generic accept.
      switch (this.kind) {
         case 0: {
            ((java9.util.stream.u) this.consumer).accept(value);
            break;
         }
         default: {
            Integer boxed = value;
            this.consumer.accept(boxed);
            break;
         }
      }
   }
}
