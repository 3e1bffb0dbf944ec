/*
 * Positions a constrained layout element next to a tangent reference when applied to a
 * ConstrainScope. It first places the element outside the tangent with a zero Dp gap, then aligns
 * it along that reference by the percent held in the shared PercentOffsetState. Both branches of
 * the kind switch make the same two calls, so every kind value gives the same placement. Each
 * invocation returns Unit.
 */
package app.core;

import androidx.compose.ui.unit.Dp;
import androidx.constraintlayout.compose.ConstrainScope;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ConstraintBlock implements SingleArgFunction {
    public final PercentOffsetState $percentOffsetXY;
    public final ConstraintReferences $refs;
    public final TooltipLayout $this_with;
    /**
     * Chooses the switch branch in invoke; 0 takes the first case and any other value the default.
     */
    public final int kind;

    public ConstraintBlock(TooltipLayout tooltipLayout, ConstraintReferences constraintReferences, PercentOffsetState percentOffsetState, int kind) {
        this.kind = kind;
        $this_with = tooltipLayout;
        $refs = constraintReferences;
        $percentOffsetXY = percentOffsetState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a ConstrainScope, or this cast throws ClassCastException.
        ConstrainScope constrainAs = (ConstrainScope) obj;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter($this_with, "$this_with");
                Intrinsics.checkNotNullParameter($refs, "$refs");
                Intrinsics.checkNotNullParameter(constrainAs, "$this$constrainAs");
                // The outside call must come before align, since align positions the element along
                // the side chosen here.
                $this_with.outside_wH6b6FI$common_ProdRelease(constrainAs, $refs.getTangent(), Dp.constructor_impl(0));
                // The percent is read from the state on each invoke, not captured in the
                // constructor.
                $this_with.align$common_ProdRelease(constrainAs, $refs.getTangent(), $percentOffsetXY.getPercent());
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter($this_with, "$this_with");
                Intrinsics.checkNotNullParameter($refs, "$refs");
                Intrinsics.checkNotNullParameter(constrainAs, "$this$constrainAs");
                $this_with.outside_wH6b6FI$common_ProdRelease(constrainAs, $refs.getTangent(), Dp.constructor_impl(0));
                $this_with.align$common_ProdRelease(constrainAs, $refs.getTangent(), $percentOffsetXY.getPercent());
                return Unit.INSTANCE;
        }
    }
}
