/*
 * Composable body that renders FullScreenDialogBody with a star icon and a fixed sample title and
 * message. It follows the Compose restart pattern: skip when nothing changed, otherwise draw, with
 * trace events around the drawing while tracing is on.
 */
package app.core;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import app.galdeto.compose_uikit.R;

import kotlin.Unit;

public final class FullScreenDialogLambda extends Lambda implements Function2 {

    public static final FullScreenDialogLambda INSTANCE = new FullScreenDialogLambda();

    public FullScreenDialogLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // The body runs unless the change flags in i (mask 11) equal 2 and the composer is
        // skipping. In that case control falls through to skipToGroupEnd below.
        if ((i & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Key 1028771027 matches the key FullScreenDialogSingletons uses when it wraps
                // this lambda.
                ComposerKt.traceEventStart(1028771027, i, -1, "app.galdeto.compose_uikit.components.modalDialog.ComposableSingletons$FullScreenDialogBodyKt.lambda-1.<anonymous> (FullScreenDialogBody.kt:74)");
            }
            // The icon is loaded from resources through the composer, so it is remembered across
            // recompositions.
            Painter icon = PainterResources_androidKt.painterResource(R.drawable.ic_star_24dp, composer, 0);
            FullScreenDialogKt.FullScreenDialogBody_ww6aTOc(icon, "Title", "This is the message of the dialog that will be displayed in full screen.", 0L, composer, 440, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
