/*
 * Compose shape that clips to a full-height vertical band running from startFraction to
 * endFraction of the width. Layout direction and density are not used, so the band is not mirrored
 * right to left.
 */
package app.core;

import androidx.annotation.FloatRange;
import androidx.compose.runtime.Stable;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

@Stable
final public class FractionalRectShape implements Shape {
    public static final int $stable = 0;
    public final float startFraction;
    public final float endFraction;

    public FractionalRectShape(@FloatRange(from = 0.0, to = 1.0) float startFraction, @FloatRange(from = 0.0, to = 1.0) float endFraction) {
        this.startFraction = startFraction;
        this.endFraction = endFraction;
    }

    @Override
    public Outline createOutline_Pq9zytI(long size, LayoutDirection layoutDirection, Density density) {
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        Intrinsics.checkNotNullParameter(density, "density");
        // The left edge is width times start, capped at width minus one. For width 200 and start
        // 0.3 it is 60; for start 1.0 it is 200, capped to 199.
        float left = RangesKt.coerceAtMost(Size.getWidth_impl(size) * startFraction, Size.getWidth_impl(size) - 1);
        // The right edge is width times end, at least 1. For width 200 and end 0 it is 0, raised
        // to 1. With start and end both 1.0, the band runs from 199 to 200.
        float right = RangesKt.coerceAtLeast(Size.getWidth_impl(size) * endFraction, 1f);
        Rect rectangle = new Rect(left, 0f, right, Size.getHeight_impl(size));
        return new Outline.Rectangle(rectangle);
    }
}
