/*
 * Immutable outcome of an operation: a success flag, an integer code, and an optional message and
 * error. SUCCESS is one shared instance with both left null.
 */
package app.core;

import javax.annotation.Nullable;

public class OperationResult {
   public static final OperationResult SUCCESS = new OperationResult(true, 3, null, null);
   public final boolean success;
   public final int code;
   @Nullable
   public final String message;
   @Nullable
   public final Throwable error;

   /**
    * The error parameter accepts only Exception, though the field can hold any Throwable.
    */
   public OperationResult(boolean success, int code, @Nullable String message, @Nullable Exception error) {
      this.success = success;
      this.code = code;
      this.message = message;
      this.error = error;
   }

   @Nullable
   public void reset() {
   }
}
