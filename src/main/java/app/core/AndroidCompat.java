/*
 * Wraps Android 13 (API 33) platform calls for text layout, back navigation, package queries and
 * intent extras in static one-line methods that pass their arguments straight through, so callers
 * must confirm the device runs API 33 or later before calling any of them.
 */
package app.core;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class AndroidCompat {
    public static LineBreakConfig.Builder createLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static BoringLayout.Metrics isBoring(CharSequence s, TextPaint paint,
                                                TextDirectionHeuristic textDir) {
        // True turns on fallback line spacing in the measurement, and null makes the platform
        // allocate a new Metrics; the result is null when the text cannot be laid out as one plain
        // line.
        return BoringLayout.isBoring(s, paint, textDir, true, null);
    }

    public static OnBackInvokedCallback toBackInvokedCallback(Object callback) {
        // Unchecked cast: an object that is not an OnBackInvokedCallback fails here with
        // ClassCastException.
        return (OnBackInvokedCallback) callback;
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, androidx.appcompat.app.a callback) {
        // Overlay priority places this callback ahead of those registered at default priority, so
        // it gets back events first.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    public static PackageManager.ApplicationInfoFlags createApplicationInfoFlags() {
        // Zero requests no extra ApplicationInfo flags.
        return PackageManager.ApplicationInfoFlags.of(0L);
    }

    public static BoringLayout createBoringLayout(CharSequence text, TextPaint paint,
                                                  int maximumWidth, Layout.Alignment align, float spacingMultiplier, float spacingAddition,
                                                  BoringLayout.Metrics metrics, boolean includePad, TextUtils.TruncateAt ellipsize, int ellipsizedWidth,
                                                  boolean useFallbackLineSpacing) {
        return new BoringLayout(text, paint, maximumWidth, align, spacingMultiplier, spacingAddition,
                metrics, includePad, ellipsize, ellipsizedWidth, useFallbackLineSpacing);
    }

    public static Object getPendingIntentExtra(Intent intent) {
        // Typed lookup under the key "_ci_" that returns null when nothing is stored there; the
        // Object return type leaves the cast to the caller.
        return intent.getParcelableExtra("_ci_", PendingIntent.class);
    }
}
