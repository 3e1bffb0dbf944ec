/*
 * Draws a white close icon as a Compose content function. The captured modifier gets medium
 * padding from resources, and the close drawable is shown through Icon with no content
 * description. The generic invoke unboxes the Composer and the flags and returns Unit, so the
 * class can be used wherever a two-argument function is expected.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import cab.snapp.driver.common.R$dimen;
import cab.snapp.driver.common.R$drawable;

import kotlin.Unit;

public final class CloseIconButton implements Function2 {
    /**
     * The padding is added after whatever the caller already set on this modifier.
     */
    public final Modifier $modifier;

    public CloseIconButton(Modifier modifier) {
        this.$modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // When the changed flags pass this test and the composer is skipping, the previous output
        // is kept and skipToGroupEnd closes the group without reading any resources.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Painter painterResource_androidKt = PainterResources_androidKt.painterResource(R$drawable.ic_close_black_24dp, composer, 0);
            long WHITE_0d7_KjU = Color.Companion.getWhite_0d7_KjU();
            float dimension = PrimitiveResources_androidKt.dimensionResource(R$dimen.padding_medium, composer, 0);
            IconKt.Icon_ww6aTOc_3(painterResource_androidKt, null, PaddingKt.padding_3ABfNKs(this.$modifier, dimension), WHITE_0d7_KjU, composer, 3128, 0);
        }
    }
}
