/*
 * Composable body that passes the standard margin dimension to TextSizeHelper.SpacerHeight;
 * ComposableSingletons wraps its single shared instance.
 */
package app.core;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import cab.snapp.driver.common.R;

import kotlin.Unit;

public final class SpacerContent implements TwoArgFunction {

    @Override
    public Object invoke(Object p0, Object p1) {
        // The generic entry unboxes the change flags and always returns Unit, as the two-argument
        // function type requires.
        invoke((Composer) p0, ((Number) p1).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer $composer, int $changed) {
        // When the mask test on $changed gives 2 and the composer allows skipping, nothing is
        // emitted and the group is skipped.
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            TextSizeHelper.SpacerHeight_8Feqmps(PrimitiveResources_androidKt.dimensionResource(R.dimen.margin_standard, $composer, 0), $composer, 0);
        }
    }

    public static final SpacerContent INSTANCE = new SpacerContent();
}
