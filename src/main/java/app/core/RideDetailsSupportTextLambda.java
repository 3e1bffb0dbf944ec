/*
 * Composable content that draws the support label from the ride-details texts as a Material 3
 * Text, with every other parameter left at its default. The untyped invoke unboxes the changed
 * flags and calls the typed one.
 */
package app.core;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class RideDetailsSupportTextLambda implements Function2 {
    public static final RideDetailsSupportTextLambda INSTANCE = new RideDetailsSupportTextLambda();

    public RideDetailsSupportTextLambda() {
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // When the changed bits report no change and the composer can skip, the previous output is
        // kept and no group is opened.
        if (((i & 11) ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        TextKt.Text__4IGK_g(RideDetailsTextsKt.getRideDetailsTexts(composer, 0).getSupport(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
    }
}
