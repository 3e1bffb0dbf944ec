/*
 * Composable content that draws the desired-destination text-field hint in the theme's body1
 * style, with a size taken from the medium text dimension. The untyped invoke unboxes the changed
 * flags and delegates to the typed one.
 */
package app.core;

import androidx.compose.material.MaterialTheme;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import cab.snapp.driver.common.R$dimen;

import kotlin.Unit;

public final class DesiredDestinationTitleLambda implements Function2 {
    public static final DesiredDestinationTitleLambda INSTANCE = new DesiredDestinationTitleLambda();

    public DesiredDestinationTitleLambda() {
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // When the changed bits show no change and the composer allows skipping, the previous
        // output is kept and no group is opened.
        if (((i & 11) ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The explicit font size from the dimension resource takes precedence over the size in
        // body1; the trailing integers are Compose's changed and default masks for Text's
        // parameters.
        TextKt.Text__4IGK_g(DesiredDestinationStrings.getDesiredDestinationMainText(composer, 0).getDesiredGetNameTextFieldHint(), null, 0L, TextSizeHelper.getTextSp(PrimitiveResources_androidKt.dimensionResource(R$dimen.text_size_medium, composer, 0), composer, 0), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBody1(), composer, 0, 0, 65526);
    }
}
