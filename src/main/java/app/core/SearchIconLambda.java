/*
 * Composable body that draws the search magnifying-glass icon with a null content description, or
 * skips when nothing changed.
 */
package app.core;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PainterResources_androidKt;

import cab.snapp.driver.common.R$drawable;

import kotlin.Unit;

public final class SearchIconLambda implements TwoArgFunction {
    public static final SearchIconLambda INSTANCE = new SearchIconLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer $composer, int $changed) {
        // Masking with 11 keeps bits 0, 1 and 3, and only a result of 2 with a skipping composer
        // skips: $changed 2 skips, while 3 draws because bit 0 forces a run.
        if (($changed & 11) != 2 || !$composer.getSkipping()) {
            IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(R$drawable.ic_search_magnifying_glass_24dp, $composer, 0), null, null, 0L, $composer, 56, 12);
            return;
        }
        $composer.skipToGroupEnd();
    }
}
