/*
 * Captures every argument of a CreditSection call so the composable can be run again later with a
 * new Composer. invoke casts its first argument to Composer, re-runs
 * DashboardComponentsKt.CreditSection with the stored modifier, amounts, credit state, flags and
 * click callbacks, and returns Unit. The fields never change, so one instance can serve repeated
 * invocations.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CreditCardSection implements Function2 {
    public final Modifier modifier;
    public final double primaryAmount;
    public final double secondaryAmount;
    public final CreditValue creditState;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final Function0 onRouteToFinancialClick;
    public final Function0 onRouteToTopUpClick;
    /**
     * changed and defaults are the bit masks recorded from the original call; they are passed back
     * on each re-invocation.
     */
    public final int changed;
    public final int defaults;

    public CreditCardSection(Modifier modifier, double primaryAmount, double secondaryAmount, CreditValue creditState, boolean primaryFlag, boolean secondaryFlag, Function0 onRouteToFinancialClick, Function0 onRouteToTopUpClick, int changed, int defaults) {
        this.modifier = modifier;
        this.primaryAmount = primaryAmount;
        this.secondaryAmount = secondaryAmount;
        this.creditState = creditState;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.onRouteToFinancialClick = onRouteToFinancialClick;
        this.onRouteToTopUpClick = onRouteToTopUpClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // The lowest bit is set on the recorded changed flags before updateChangedFlags adjusts
        // them, while defaults is forwarded unchanged.
        DashboardComponentsKt.CreditSection(this.modifier, this.primaryAmount, this.secondaryAmount, this.creditState, this.primaryFlag, this.secondaryFlag, this.onRouteToFinancialClick, this.onRouteToTopUpClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
