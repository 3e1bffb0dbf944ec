/*
 * Tracks tooltip display in two layers: a per-id flag persisted in the private tooltip-pref
 * SharedPreferences, and an in-memory last-shown id that blocks every tooltip until cleared. After
 * markTooltipAsShown("a"), canShowTooltip("b") is false until clearLastShownTooltip, then true,
 * while "a" stays false for good.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class TooltipPreferences {
    public static final int $stable = 8;
    /**
     * Not persisted, so a new instance starts with no tooltip blocking others.
     */
    public String lastShownTooltip;
    public final SharedPreferences preferences;

    public TooltipPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("tooltip-pref", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.preferences = sharedPreferences;
    }

    public final boolean canShowTooltip(String tooltipId) {
        Intrinsics.checkNotNullParameter(tooltipId, "tooltipId");
        return !this.preferences.getBoolean(tooltipId, false) && this.lastShownTooltip == null;
    }

    public final void clearLastShownTooltip() {
        this.lastShownTooltip = null;
    }

    public final void markTooltipAsShown(String tooltipId) {
        Intrinsics.checkNotNullParameter(tooltipId, "tooltipId");
        this.lastShownTooltip = tooltipId;
        // apply writes the flag to disk asynchronously, though the in-memory preferences return
        // true at once.
        this.preferences.edit().putBoolean(tooltipId, true).apply();
    }
}
