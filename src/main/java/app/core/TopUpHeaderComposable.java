/*
 * Redraws the top-up header for Compose. It stores the amount, the close callback and a changed
 * mask, then on invoke calls TopUpHeaderContent with the Composer it receives.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TopUpHeaderComposable implements Function2 {
    public final /* synthetic */ double amount;
    public final /* synthetic */ Function0 onCloseClick;
    public final /* synthetic */ int changed;

    public TopUpHeaderComposable(double amount, Function0 onCloseClick, int changed) {
        this.amount = amount;
        this.onCloseClick = onCloseClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).intValue();
        Function0 onCloseClick = this.onCloseClick;
        // Throws if the captured callback is null, before anything is drawn.
        Intrinsics.checkNotNullParameter(onCloseClick, "$onCloseClick");
        // changed | 1 sets the lowest bit, so a stored mask of 0 arrives as 1 before
        // updateChangedFlags adjusts it.
        TopUpHeaderKt.TopUpHeaderContent(amount, onCloseClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
