/*
 * Click callback for a credit display: it either calls onRouteToFinancialClick or flips a Boolean
 * held in Compose MutableState, depending on the credit value, a threshold and whether the route
 * is enabled.
 */
package app.core;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CreditRouteClickHandler implements Function0<Unit> {

    public final CreditValue creditState;

    public final double creditThreshold;

    public final boolean isRouteEnabled;

    public final Function0<Unit> onRouteToFinancialClick;

    public final MutableState isExpandedState;

    public CreditRouteClickHandler(CreditValue creditState, double creditThreshold, boolean isRouteEnabled, Function0<Unit> onRouteToFinancialClick, MutableState isExpandedState) {
        this.creditState = creditState;
        this.creditThreshold = creditThreshold;
        this.isRouteEnabled = isRouteEnabled;
        this.onRouteToFinancialClick = onRouteToFinancialClick;
        this.isExpandedState = isExpandedState;
    }

    @Override
    public final Unit invoke() {
        CreditValue creditState = this.creditState;
        // Each field is checked on every invocation, and a null one throws before any branch runs.
        Intrinsics.checkNotNullParameter(creditState, "$creditState");
        Function0<Unit> onRouteToFinancialClick = this.onRouteToFinancialClick;
        Intrinsics.checkNotNullParameter(onRouteToFinancialClick, "$onRouteToFinancialClick");
        MutableState isExpandedState = this.isExpandedState;
        Intrinsics.checkNotNullParameter(isExpandedState, "$isExpandedInternal$delegate");
        // The flag is toggled only when credit is below the threshold and the route is enabled;
        // every other case navigates. Example: with threshold 10 and credit 4 and the route
        // enabled, the expanded flag flips from false to true. With credit 12, or with the route
        // disabled, onRouteToFinancialClick runs instead.
        if (!(creditState.getCreditValue() < this.creditThreshold && this.isRouteEnabled)) {
            onRouteToFinancialClick.invoke();
        } else {
            // The stored value is cast and unboxed, so the state must hold a non-null Boolean or
            // this line throws.
            isExpandedState.setValue(Boolean.valueOf(!((Boolean) isExpandedState.getValue()).booleanValue()));
        }
        return Unit.INSTANCE;
    }
}
