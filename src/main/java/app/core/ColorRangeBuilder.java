/*
 * Builds ColorSteps from withRange/setColor pairs. Each accepted pair adds a ColorStep to a
 * TreeSet kept in ColorStepComparator(0) order, and build copies that set into a new list.
 */
package app.core;

import java.util.TreeSet;
import kotlin.Pair;

public final class ColorRangeBuilder implements ColorAssigner, RangeBuilder {
    public Pair<Integer, Integer> pendingRange;
    public final TreeSet<ColorStep> colorRanges = new TreeSet<>(new ColorStepComparator(0));

    @Override // app.core.RangeBuilder
    public ColorSteps build() {
        return new ColorSteps(new java.util.ArrayList<>(colorRanges));
    }

    @Override // app.core.ColorAssigner
    public ColorAssigner setColor(int color) {
        Pair<Integer, Integer> range = pendingRange;
        if (range != null) {
            colorRanges.add(new ColorStep(range.getFirst().intValue(), range.getSecond().intValue(), color));
        }
        return this;
    }

    @Override // app.core.RangeBuilder
    public RangeBuilder withRange(int start, int end) {
        // Ranges with start >= end are dropped: withRange(5, 5).setColor(c) adds nothing, while
        // withRange(0, 10).setColor(c) adds ColorStep(0, 10, c).
        pendingRange = start < end ? new Pair<>(Integer.valueOf(start), Integer.valueOf(end)) : null;
        return this;
    }
}
