/*
 * Holds a number item's modifier, number, $it value and change flags. When invoked with a
 * Composer, it calls NumberItemKt._access$NumberItem again with them, so the item can be drawn
 * again without its caller rebuilding the arguments.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class NumberItemContent extends Lambda implements Function2 {
   public final Modifier $modifier;
   public final int $number;
   public final int $it;
   public final int $$changed;

   public NumberItemContent(Modifier $modifier, int $number, int $it, int $changed) {
      super(2);
      this.$modifier = $modifier;
      this.$number = $number;
      this.$it = $it;
      this.$$changed = $changed;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      invoke((Composer) p1, ((Number) p2).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer $composer, int $changed) {
      // Bit 0 is set on the stored flags before updateChangedFlags adjusts them.
      NumberItemKt._access$NumberItem(this.$modifier, this.$number, this.$it, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
   }
}
