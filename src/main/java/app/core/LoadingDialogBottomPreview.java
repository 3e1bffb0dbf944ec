/*
 * Kotlin function object with two parameters that composes the bottom loading dialog with
 * visibility fixed to true, for preview. The generic invoke bridge unboxes the composer and change
 * flags and calls the typed invoke, which may skip work, wraps the dialog call in trace events
 * when tracing is on, and returns Unit.
 */
package app.core;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LoadingDialogBottomPreview extends Lambda implements Function2 {
    public final boolean isVisible;

    public LoadingDialogBottomPreview() {
        // An arity of 2 matches Function2, the composer plus the change-flag integer.
        super(2);
        isVisible = true;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // When the masked change flags equal 2 and the composer allows skipping, nothing feeds
        // this group that could have changed, so the group is skipped without composing the dialog
        // again.
        if ((changed & 0xB) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }

        // Trace start and end are each guarded by the same check, so they only fire while a trace
        // is running and stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    -155985862,
                    changed,
                    -1,
                    "app.galdeto.compose_uikit.components.modalDialog.LoadingDialogBottomPreview.<anonymous> (LoadingModalBottom.kt:86)"
            );
        }

        // Passes the empty Modifier and the stored visible flag, so the preview always shows the
        // dialog.
        LoadingModalBottomKt.LoadingDialogBottom(
                Modifier.Companion,
                isVisible,
                composer,
                54,
                0
        );

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public /* bridge */ /* synthetic */ Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
