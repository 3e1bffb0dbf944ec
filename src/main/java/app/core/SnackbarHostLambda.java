/*
 * Snackbar host slot for the Scaffold: it renders SnackbarComponent for the captured
 * SnackbarHostState unless Compose can skip the call. The generic invoke unboxes the Composer and
 * the flags and returns Unit.
 */
package app.core;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/* compiled from: SnackbarUtils.kt */
public final class SnackbarHostLambda extends Lambda implements Function2 {
    public final SnackbarHostState $hostState;

    public SnackbarHostLambda(SnackbarHostState snackbarHostState) {
        super(2);
        this.$hostState = snackbarHostState;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // With a masked value of 2 and skipping allowed, the previous output is kept.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(837934039, changed, -1, "app.galdeto.compose_uikit.components.snackbar.VionaSnackbarContainer.<anonymous>.<anonymous> (SnackbarUtils.kt:148)");
        }
        // The 6 passed as flags is a fixed value, not derived from changed.
        SnackbarComponentKt.SnackbarComponent(this.$hostState, composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
