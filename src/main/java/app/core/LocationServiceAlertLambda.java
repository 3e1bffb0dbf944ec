/*
 * Composable body that shows a full-screen dialog with the error image and the
 * location-service-off title and content from the dashboard texts. The untyped invoke unboxes the
 * change mask and forwards it to the typed one.
 */
package app.core;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.PainterResources_androidKt;

import cab.snapp.driver.common.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocationServiceAlertLambda implements Function2 {
    public static final LocationServiceAlertLambda INSTANCE = new LocationServiceAlertLambda();

    @Override
    public Object invoke(Object composer, Object changed) {
        // The generic form receives the change mask boxed, so it is unboxed before the typed call,
        // and Unit is returned to satisfy the interface.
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
            // The title and the content come from two separate dashboard-text lookups made at the
            // same composition point.
            FullScreenDialogKt.FullScreenDialogBody_ww6aTOc(PainterResources_androidKt.painterResource(R.drawable.img_error, composer,
                    0), DashboardTextsKt.getDashboardTexts(composer, 0).getLocationServiceOffAlertTitle(),
                    DashboardTextsKt.getDashboardTexts(composer, 0).getLocationServiceOffAlertContent(),
                    Color.Companion.getUnspecified_0d7_KjU(), composer, 3080, 0);
        }
    }
}
