package app.core;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;

/**
 * Provides the palette.
 */
public interface PaletteProvider {
    /**
     * Get the current palette
     */
    @Composable
    Palette getPalette(Composer composer, int changed);
}
