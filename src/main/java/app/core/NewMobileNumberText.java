/*
 * Composable body that shows the new-mobile-number text in gray. It uses the theme's body1 style
 * and a font size taken from a dimension resource. The Object overload lets the class be stored as
 * a Function2: it unboxes the change flags, calls the typed overload, and returns Unit.
 * ProfileComposables wraps INSTANCE in a composable lambda.
 */
package app.core;

import androidx.compose.material.MaterialTheme;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;

import cab.snapp.driver.common.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NewMobileNumberText implements Function2 {

  public static final NewMobileNumberText INSTANCE = new NewMobileNumberText();

  @Override
  public Object invoke(Object composer, Object changed) {
    invoke((Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }

  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  public final void invoke(final Composer $composer, final int $changed) {
    // Skips only when the change flags report no change and the composer allows skipping.
    // Otherwise the text, style and color are read again and the Text is emitted again.
    if (((($changed & 0b1011) == 2) && $composer.getSkipping())) {
      $composer.skipToGroupEnd();
    } else {
      String newMobileNumber = EditPhoneNumberTextsKt.getEditPhoneNumberTexts($composer, 0b0000).getNewMobileNumber();
      TextStyle body1 = MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getBody1();
      // Only the text, color, font size and style are set here. The dimension's numeric value is
      // reused as an sp font size.
      TextKt.Text__4IGK_g(
          newMobileNumber,
          null,
          AppTheme.INSTANCE.getExtraColors($composer, AppTheme.$stable).getGray05_0d7_KjU(),
          TextUnitKt.getSp(
              PrimitiveResources_androidKt.dimensionResource(
                  R.dimen.body_1_max_text_size, $composer, 0b0000)),
          null,
          null,
          null,
          0L,
          null,
          null,
          0L,
          0,
          false,
          0,
          0b00000000,
          null,
          body1,
          $composer,
          0,
          0,
          65522);
    }
  }
}
