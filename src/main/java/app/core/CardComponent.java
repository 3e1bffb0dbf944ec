/*
 * Supplies a card background color during composition: a fixed constant when useFixedColor is set,
 * otherwise the background color of the current MaterialTheme.
 */
package app.core;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.ColorKt;

@StabilityInferred(parameters = 0)
public final class CardComponent {
    public static final int $stable = 0;

    /**
     * When true the theme is ignored and every call returns the same constant color.
     */
    public final boolean useFixedColor;

    public CardComponent(boolean useFixedColor) {
        this.useFixedColor = useFixedColor;
    }

    @Composable
    public final long getBackgroundColor(Composer composer, int i) {
        // The replaceable group opened here is closed by endReplaceableGroup before returning on
        // both branches; Compose needs groups balanced.
        composer.startReplaceableGroup(1993278984);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1993278984, i, -1, "app.example.compose_uikit.palette.component.CardComponent.<get-backgroundColor> (CardComponent.kt:8)");
        }
        // The result is a packed Compose Color long. The theme branch reads MaterialTheme through
        // the composer, so this getter only works during composition.
        long value = this.useFixedColor ? ColorKt.Color(4280230182L) : MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable).getBackground_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return value;
    }
}
