/*
 * Composable content that draws one bold text, the positive-button label from the
 * desired-destination texts, sized from the large font dimension. The untyped invoke unboxes the
 * changed flags and delegates to the typed one.
 */
package app.core;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;

import cab.snapp.driver.common.R$dimen;

import kotlin.Unit;

public final class DesiredDestinationButtonLambda implements Function2 {
    public static final DesiredDestinationButtonLambda INSTANCE = new DesiredDestinationButtonLambda();

    public DesiredDestinationButtonLambda() {
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // When the changed bits report no change and the composer allows skipping, the previous
        // output is kept; the early return opens no group, so nothing needs closing.
        if (((i & 11) ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The dimension resource is turned into a text size by TextSizeHelper; the trailing
        // integers are the changed and default masks Compose passes for Text's parameters.
        TextKt.Text__4IGK_g(DesiredDestinationStrings.getDesiredDestinationMainText(composer, 0).getDesiredGetNamePositiveBtn(), null, 0L, TextSizeHelper.getTextSp(PrimitiveResources_androidKt.dimensionResource(R$dimen.font_size_large, composer, 0), composer, 0), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131030);
    }
}
