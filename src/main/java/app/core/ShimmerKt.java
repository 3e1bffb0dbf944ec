/*
 * Compose helper that remembers a Shimmer built from a theme, a shimmer effect and the computed
 * bounds. It rebuilds the Shimmer only when one of those three inputs changes. The composer and
 * the two trailing ints follow the Compose calling convention: i carries the change bits for the
 * arguments, and i2 marks the arguments left to their defaults.
 */
package app.core;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.geometry.Rect;

public final class ShimmerKt {
    @Composable
    public static final Shimmer rememberShimmer(ShimmerBounds shimmerBounds,
                                                ShimmerTheme shimmerTheme,
                                                Composer composer,
                                                int i,
                                                int i2) {
        Intrinsics.checkNotNullParameter(shimmerBounds, "shimmerBounds");
        composer.startReplaceableGroup(1718340951);
        // Bit 2 of i2 means the caller left shimmerTheme to its default. In that case the theme is
        // read from the LocalShimmerTheme composition local instead.
        if ((i2 & 2) != 0) {
            shimmerTheme = composer.consume(ShimmerDefaults.getLocalShimmerTheme());
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1718340951, i, -1, "app.galdeto.compose_uikit.components.shimmer.rememberShimmer (Shimmer.kt:8)");
        }
        ShimmerEffect rememberShimmerEffect = ShimmerEffects.rememberShimmerEffect(shimmerTheme, composer, 8);
        // i & 14 keeps only the change bits of the first parameter and forwards them as the change
        // bits of rememberShimmerBounds' own first argument.
        Rect rememberShimmerBounds = ShimmerBoundsKt.rememberShimmerBounds(shimmerBounds, composer, i & 14);
        composer.startReplaceableGroup(1618982084);
        // The non-short-circuit | makes sure changed runs for all three values, since each call
        // also records its value in the slot table. With ||, later calls could be skipped and the
        // slot layout would differ between compositions.
        boolean changed = composer.changed(shimmerTheme) | composer.changed(rememberShimmerEffect) | composer.changed(rememberShimmerBounds);
        Object rememberedValue = composer.rememberedValue();
        // Empty means nothing is stored yet, as on the first composition, so a Shimmer is built
        // even when nothing changed.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new Shimmer(shimmerTheme, rememberShimmerEffect, rememberShimmerBounds);
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endReplaceableGroup();
        Shimmer shimmer = (Shimmer) rememberedValue;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the outer group opened at the start, keeping start and end calls balanced on
        // every run.
        composer.endReplaceableGroup();
        return shimmer;
    }
}
