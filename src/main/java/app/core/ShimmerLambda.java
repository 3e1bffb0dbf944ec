/*
 * Composable body that draws a single ride-item shimmer placeholder and skips the work when
 * nothing changed. The untyped invoke unboxes the change mask and returns Unit.
 */
package app.core;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShimmerLambda implements Function2 {
    public static final ShimmerLambda INSTANCE = new ShimmerLambda();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // Skip recomposition when nothing changed and the composer allows skipping.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The shimmer receives only the composer and a zero change mask.
            RideItemShimmerKt.RideItemShimmer(composer, 0);
        }
    }
}
