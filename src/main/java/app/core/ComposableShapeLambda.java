/*
 * Holds a color and change flags, and when called with a Composer it redraws one of three
 * color-taking composables chosen by switchId. The Integer argument is only unboxed, which throws
 * if it is null.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class ComposableShapeLambda implements Function2 {
   // selects which composable is re-invoked on recomposition
   public final int switchId;
   public final long color;
   public final int changed;

   public ComposableShapeLambda(long color, int changed, int switchId) {
      this.switchId = switchId;
      this.color = color;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      int value = this.switchId;
      Composer composer = (Composer)arg1;
      ((Integer)arg2).intValue();
      // Computed once before the switch because all three branches pass the same flags; e.g.
      // changed 4 becomes updateChangedFlags(5).
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      // 0 draws the triangle shape, 1 the badge icon, and any other value the loading indicator.
      switch(value) {
      case 0:
         TooltipKt.TriangleShape_ek8zF_U(this.color, composer, flags);
         return Unit.INSTANCE;
      case 1:
         InRideComposables.BadgeIcon(this.color, composer, flags);
         return Unit.INSTANCE;
      default:
         LoadingIndicatorKt.LoadingIndicator(this.color, composer, flags);
         return Unit.INSTANCE;
      }
   }
}
