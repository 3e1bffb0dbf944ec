/*
 * Holds the arguments of a date dialog composable and, when invoked with a Composer, calls
 * DateDialogKt._access$DateDialogContent again with the same modifier, year, month and day states,
 * listener and flag masks. The dialog content can then be run again in a later composition pass
 * without its caller rebuilding those arguments.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class DateDialogContent extends Lambda implements Function2 {
   public final Modifier $modifier;
   public final MutableState<Integer> $yearState;
   public final DateSelectedListener $onDateSelected;
   public final MutableState<Integer> $monthState;
   public final MutableState<Integer> $dayState;
   public final int $$changed;
   public final int $$default;

   public DateDialogContent(Modifier $modifier, MutableState<Integer> $yearState, DateSelectedListener $onDateSelected, MutableState<Integer> $monthState, MutableState<Integer> $dayState, int $changed, int $default) {
      super(2);
      this.$modifier = $modifier;
      this.$yearState = $yearState;
      this.$onDateSelected = $onDateSelected;
      this.$monthState = $monthState;
      this.$dayState = $dayState;
      this.$$changed = $changed;
      this.$$default = $default;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      // The untyped entry point unboxes the second argument from Number, so it must be a numeric
      // flag value, and it always returns Unit.
      invoke((Composer) p1, ((Number) p2).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer $composer, int $changed) {
      // The stored change mask gets bit 0 set before updateChangedFlags adjusts it, and the
      // default mask is passed on unchanged.
      DateDialogKt._access$DateDialogContent(this.$modifier, this.$yearState, this.$onDateSelected, this.$monthState, this.$dayState, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
   }
}
