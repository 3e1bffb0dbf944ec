/*
 * Builds a Compose Palette from the current theme. getSecondary creates a fresh CharSecondary and
 * asks it for its palette. That palette starts from the base PaletteProvider palette and swaps in
 * MaterialTheme's surface and primary colors plus the uikit gray07 color. Both getters run inside
 * a replaceable group, which needs matched start and end calls. Trace events are sent only while a
 * trace is running.
 */
package app.core;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class CharComponent {
    public static final int $stable = 0;
    public static final CharComponent INSTANCE = new CharComponent();

    public static final class CharSecondary extends PaletteProvider {
        @Override
        @Composable
        public Palette getPalette(Composer $composer, int $changed) {
            // This key is paired with endReplaceableGroup below; the method has a single return
            // path, so the group is always closed.
            $composer.startReplaceableGroup(1842477238);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1842477238, $changed, -1, "app.galdeto.compose_uikit.palette.component.CharComponent.CharSecondary.<get-palette> (CharComponent.kt:15)");
            }
            // The mask 14 (0b1110) keeps only bits 1 to 3 of $changed for the super call and drops
            // every other bit.
            Palette value$iv = super.getPalette($composer, $changed & 14);
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int $stable2 = MaterialTheme.$stable;
            long primary = materialTheme.getColors($composer, $stable2).getPrimary_0d7_KjU();
            // The first three slots get surface, gray07 and primary. The two remaining long slots
            // are given 0L, and both colors are read from the same MaterialTheme stable flag.
            Palette copy = value$iv.copy_zjMxDiM(materialTheme.getColors($composer, $stable2).getSurface_0d7_KjU(), UikitThemeHolder.INSTANCE.getUikitColors($composer, 6).getGray07($composer, 0), primary, 0L, 0L, $composer, 0, 24);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer.endReplaceableGroup();
            return copy;
        }
    }

    private CharComponent() {
    }

    @Composable
    public final Palette getSecondary(Composer $composer, int $changed) {
        $composer.startReplaceableGroup(2058487550);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2058487550, $changed, -1, "app.galdeto.compose_uikit.palette.component.CharComponent.<get-secondary> (CharComponent.kt:10)");
        }
        // A new CharSecondary is made on each call, so the palette is rebuilt from the theme
        // colors every time rather than cached, with 0 passed as its change flags.
        Palette value$iv = new CharSecondary().getPalette($composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return value$iv;
    }
}
