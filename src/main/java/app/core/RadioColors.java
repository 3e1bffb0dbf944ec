/*
 * Supplies the two radio colors as composable getters: selected is the Material theme's primary
 * color, unselected is the uikit theme's gray03. Each getter wraps its read in a replaceable group
 * with its own fixed key and emits trace events only while tracing is active.
 */
package app.core;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class RadioColors {

    /**
     * A $stable of 0 marks the class as stable for Compose's skipping checks.
     */
    public static final int $stable = 0;

    public static final RadioColors INSTANCE = new RadioColors();

    private RadioColors() {
    }

    @Composable
    public final long getSelectedColor(Composer composer, int i) {
        // Every startReplaceableGroup must be matched by endReplaceableGroup before returning, or
        // the composer's group stack falls out of step.
        composer.startReplaceableGroup(-1418479904);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1418479904, i, -1, "app.galdeto.compose_uikit.palette.component.RadioComponent.<get-selectedColor> (RadioComponent.kt:10)");
        }
        // Reading the theme through the composer makes callers recompose when the theme colors
        // change.
        long primary_0d7_KjU = MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable).getPrimary_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closed only after the trace end, so the group spans the whole read on every path.
        composer.endReplaceableGroup();
        return primary_0d7_KjU;
    }

    @Composable
    public final long getUnselectedColor(Composer composer, int i) {
        composer.startReplaceableGroup(1876486290);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1876486290, i, -1, "app.galdeto.compose_uikit.palette.component.RadioComponent.<get-unselectedColor> (RadioComponent.kt:13)");
        }
        // Goes through the uikit theme rather than MaterialTheme, so this color follows the uikit
        // palette.
        long gray03 = UikitTheme.INSTANCE.getUikitColors(composer, 6).getGray03(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return gray03;
    }
}
