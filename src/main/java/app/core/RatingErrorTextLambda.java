/*
 * A stateless composable body that draws the rating error description as plain Material text,
 * shared through INSTANCE.
 */
package app.core;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RatingErrorTextLambda implements Function2 {
   public static final RatingErrorTextLambda INSTANCE = new RatingErrorTextLambda();

   @Override
   public Object invoke(Object composer, Object changed) {
      // The generic entry point unboxes the flag integer, forwards it to the typed invoke and
      // returns Unit.
      this.invoke((Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }

   @Composable
   @ComposableTarget(
      applier = "androidx.compose.ui.UiComposable"
   )
   public final void invoke(Composer composer, int changed) {
      // Bits in mask 11 read 2 only when the caller marked nothing as changed. The text is drawn
      // unless that holds and the composer is also skipping, in which case the group is skipped.
      if ((changed & 11) != 2 || !composer.getSkipping()) {
         TextKt.Text__4IGK_g(RatingReportTextResourceKt.getRatingReportTextResource(composer, 0).getRatingErrorDescription(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
      } else {
         composer.skipToGroupEnd();
      }
   }
}
