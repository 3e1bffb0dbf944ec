/*
 * Composable body that emits a spacer whose height is the standard margin dimension.
 * AppComposables wraps INSTANCE in a cached composable lambda. The Object overload unboxes the
 * change flags and returns Unit so the class can serve as a Function2.
 */
package app.core;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import cab.snapp.driver.common.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacerHeightContent implements Function2 {
  public static final SpacerHeightContent INSTANCE = new SpacerHeightContent();

  @Override
  public Object invoke(Object composer, Object changed) {
    invoke((Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }

  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  public final void invoke(final Composer $composer, final int $changed) {
    // Skips only when the flags say nothing changed and the composer allows skipping. Both other
    // paths emit the same spacer.
    if (($changed & 0b1011) == 2) {
      if ($composer.getSkipping()) {
        $composer.skipToGroupEnd();
      } else {
        TextSizeHelper.SpacerHeight_8Feqmps(PrimitiveResources_androidKt.dimensionResource(R.dimen.margin_standard, $composer, 0b0000), $composer, 0b0000);
      }
    } else {
      TextSizeHelper.SpacerHeight_8Feqmps(PrimitiveResources_androidKt.dimensionResource(R.dimen.margin_standard, $composer, 0b0000), $composer, 0b0000);
    }
  }
}
