/*
 * Compose restart lambda that runs ConnectionDialogContent again with the captured message
 * whenever the composer restarts that scope.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ConnectionDialogContentLambda extends Lambda implements Function2 {
   public final String $message;
   public final int $$changed;

   public ConnectionDialogContentLambda(final String message, final int changed) {
      super(2);
      this.$message = message;
      this.$$changed = changed;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int changed) {
      // The incoming changed argument is overwritten, so the flags that reach the content call are
      // the captured ones with bit 0 set, passed through updateChangedFlags.
      changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
      ConnectionDialogKt._access$ConnectionDialogContent($message, composer, changed);
   }
}
