/*
 * Composable body that draws the localized search label from the edit-car-specs texts,
 * start-aligned in the theme's body1 style, unless the call can be skipped.
 */
package app.core;

import androidx.compose.material.MaterialTheme;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;

public final class SearchTextLambda implements TwoArgFunction {
    public static final SearchTextLambda INSTANCE = new SearchTextLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Accepts any Number as the second argument, narrowing it to int before the typed overload
        // runs.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer $composer, int $changed) {
        // Skips only when ($changed & 11) is 2 and the composer is skipping: 6 & 11 gives 2, while
        // 7 & 11 gives 3 and draws.
        if (($changed & 11) != 2 || !$composer.getSkipping()) {
            TextKt.Text__4IGK_g(ProfileTexts.getEditCarSpecsTexts($composer, 0).getSearch(), null, 0L, 0L, null, null, null, 0L, null, TextAlign.box_impl(TextAlign.Companion.getStart_e0LSkKk()), 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getBody1(), $composer, 0, 0, 65022);
            return;
        }
        $composer.skipToGroupEnd();
    }
}
