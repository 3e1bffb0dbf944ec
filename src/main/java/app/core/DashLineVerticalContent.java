package app.core;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;

public final class DashLineVerticalContent extends Lambda implements Function2 {
    public static final DashLineVerticalContent INSTANCE = new DashLineVerticalContent();

    public DashLineVerticalContent() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object num) {
        // Bridges the untyped Function2 call: unboxes the change flags, runs the typed body and
        // returns Unit.
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // Work is skipped only when the low change bits equal 2 and the composer allows skipping.
        // Otherwise the line is emitted.
        if (((i & 11) != 2) || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key equals the key the singleton registers, which ties trace output to
                // this lambda.
                ComposerKt.traceEventStart(-1848244234, i, -1, "app.galdeto.compose_uikit.components.line.ComposableSingletons$DashLineVerticalKt.lambda-1.<anonymous> (DashLineVertical.kt:38)");
            }
            // Fixes the height at 200 dp on an empty Modifier and passes the flags value 6
            // unchanged.
            DashLineVerticalView.DashLineVertical(SizeKt.height_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(200)), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
