/*
 * Stores a modifier, a callback and change flags, and when called with a Composer and an Integer
 * it re-runs one of seven composables picked by switchId. Each branch null-checks the callback,
 * and cases 1 to 3 also null-check the modifier. Each branch then passes the modifier, the
 * callback, the composer and the updated flags to its composable and returns Unit. The
 * three-argument constructor fixes switchId at 1, so those instances always re-run MoreInfo.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposableActionLambda implements Function2 {
   // selects which composable is re-invoked on recomposition
   public final int switchId;
   public final Function0 callback;
   public final Modifier modifier;
   /**
    * Change flags of the first call; every branch ORs in 1 and passes the result through
    * updateChangedFlags before re-invoking.
    */
   public final int changed;

   public ComposableActionLambda(
      Modifier modifier, Function0 callback, int changed, int switchId) {
      this.switchId = switchId;
      this.modifier = modifier;
      this.callback = callback;
      this.changed = changed;
   }

   /**
    * switchId is always 1 here, so invoke takes the MoreInfo branch.
    */
   public ComposableActionLambda(int changed, Modifier modifier, Function0 callback) {
      this.switchId = 1;
      this.callback = callback;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      int value = this.switchId;
      Composer composer = (Composer)arg1;
      Integer changedArg = (Integer)arg2;
      // Values 0 to 5 each pick one composable; any other value, including negatives, falls
      // through to TopUpHeader.
      switch(value) {
      case 0:
         // getClass on the Integer throws NullPointerException if it is null; its value is
         // otherwise unused, as with intValue in the other branches.
         changedArg.getClass();
         Function0 callback = this.callback;
         // The string names the parameter in the exception message thrown when the callback is
         // null.
         Intrinsics.checkNotNullParameter(callback, "$onClick");
         // Bit 0 is forced on before updating, e.g. changed 6 becomes 7 and changed 7 stays 7.
         value = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
         FinancialTotalCreditHost.TotalCredit(this.modifier, callback, composer, value);
         return Unit.INSTANCE;
      case 1:
         changedArg.intValue();
         callback = this.callback;
         Intrinsics.checkNotNullParameter(callback, "$moreInfoClick");
         Modifier modifier = this.modifier;
         Intrinsics.checkNotNullParameter(modifier, "$modifier");
         MoreInfoKt.MoreInfo(callback, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      case 2:
         changedArg.intValue();
         modifier = this.modifier;
         Intrinsics.checkNotNullParameter(modifier, "$modifier");
         callback = this.callback;
         Intrinsics.checkNotNullParameter(callback, "$onMyLocationClicked");
         MyLocationViewKt.MyLocationView(modifier, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      case 3:
         changedArg.intValue();
         modifier = this.modifier;
         Intrinsics.checkNotNullParameter(modifier, "$modifier");
         callback = this.callback;
         Intrinsics.checkNotNullParameter(callback, "$onUpdateProfileClick");
         ProfileScreenKt.ProfileScreen(modifier, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      case 4:
         changedArg.getClass();
         callback = this.callback;
         Intrinsics.checkNotNullParameter(callback, "$onFontSizeClick");
         value = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
         SettingsScreenKt.FontSizeItem(this.modifier, callback, composer, value);
         return Unit.INSTANCE;
      case 5:
         changedArg.getClass();
         callback = this.callback;
         Intrinsics.checkNotNullParameter(callback, "$onPasskeyClick");
         value = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
         SettingsScreenKt.PasskeyItem(this.modifier, callback, composer, value);
         return Unit.INSTANCE;
      default:
         changedArg.getClass();
         callback = this.callback;
         Intrinsics.checkNotNullParameter(callback, "$onClick");
         value = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
         TopUpHeaderKt.TopUpHeader(this.modifier, callback, composer, value);
         return Unit.INSTANCE;
      }
   }
}
