/*
 * Semantics block that attaches a ConstraintLayout Measurer to a node as its design-info provider
 * through ToolingUtilsKt.setDesignInfoProvider.
 */
package app.core;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.constraintlayout.compose.Measurer;
import androidx.constraintlayout.compose.ToolingUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DesignInfoSemanticsLambda extends Lambda implements Function1 {
    public final Measurer $measurer;

    public DesignInfoSemanticsLambda(Measurer measurer) {
        super(1);
        this.$measurer = measurer;
    }

    /**
     * Generic entry point that casts the argument to SemanticsPropertyReceiver, delegates to the
     * typed overload and returns Unit; any other argument type throws ClassCastException.
     */
    @Override
    public Object invoke(Object receiver) {
        invoke((SemanticsPropertyReceiver) receiver);
        return Unit.INSTANCE;
    }

    public final void invoke(SemanticsPropertyReceiver $this$semantics) {
        Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
        ToolingUtilsKt.setDesignInfoProvider($this$semantics, this.$measurer);
    }
}
