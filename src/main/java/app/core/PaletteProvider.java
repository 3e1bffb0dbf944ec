package app.core;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.palette.graphics.Palette;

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
