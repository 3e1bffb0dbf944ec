/*
 * Captures the arguments of one RatingReportRatingBar call and replays them each time it is
 * invoked with a composer, in the shape of a (Composer, Int) function.
 */
package app.core;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class RatingBarComposableLambda implements Function2 {
    public final int $$changed;
    public final String $people;
    public final int $$default;
    public final Modifier $modifier;
    public final String $rate;
    public final float $starSize;

    public RatingBarComposableLambda(Modifier modifier, String rate, String people, float starSize, int changed, int defaultFlags) {
        this.$modifier = modifier;
        this.$rate = rate;
        this.$people = people;
        this.$starSize = starSize;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Each invocation checks again that rate and people are non-null and throws before drawing
        // if either is null.
        Intrinsics.checkNotNullParameter(this.$rate, "$rate");
        Intrinsics.checkNotNullParameter(this.$people, "$people");
        // OR-ing 1 into the captured changed flags sets the lowest bit, which Compose treats as a
        // forced recomposition; updateChangedFlags then adjusts the flags for the call, and the
        // default mask is passed through unchanged.
        RatingReportKt.RatingReportRatingBar(this.$modifier, this.$rate, this.$people, this.$starSize, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
    }
}
