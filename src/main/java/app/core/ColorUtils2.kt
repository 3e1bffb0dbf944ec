package app.core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

fun Color.getBrightness(): Double {
    // The weights sum to 1000, so channels in 0..1 give a result in 0..1; white gives 1.0.
    return (((this.red * 299) + (this.green * 587) + (this.blue * 114)) / 1000).toDouble()
}

fun Color.getLuminance(): Float {
    return this.luminance()
}

// Brightness is on a 0..1 scale; the threshold is on a 0..255 scale
fun Color.isDark(): Boolean = this.getBrightness() * 255 < 128

fun Color.isLight(): Boolean = this.isDark().not()

/**
 * Converts a color to a hex string
 */
fun Color.toHex(includeAlpha: Boolean = true): String {
    // Channels are written in ARGB order, or RGB without alpha, two hex digits each; opaque red
    // gives "#ffff0000" or "#ff0000".
    val format = if (includeAlpha) "#%02x%02x%02x%02x" else "#%2\$02x%3\$02x%4\$02x"
    return String.format(
        format,
        (this.alpha * 255).toInt(),
        (this.red * 255).toInt(),
        (this.green * 255).toInt(),
        (this.blue * 255).toInt()
    )
}
