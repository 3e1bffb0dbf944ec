/*
 * Function object that calls one of two cash-out dialog composables again with the values it
 * captured: an id, the instant and daily click callbacks, and the change flags. $r8$classId picks
 * which one runs. Compose passes the Composer as the first argument and a boxed Integer as the
 * second.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CashOutContent implements Function2 {
    public final int $r8$classId;
    public final int $id;
    public final Function0 $onInstantCashOutClick;
    public final Function0 $onDailyCashOutClick;
    /**
     * Change flags of the first call; invoke ORs in 1 and passes the result through
     * updateChangedFlags before calling the dialog again.
     */
    public final int $$changed;

    public CashOutContent(int id, Function0 onInstantCashOutClick, Function0 onDailyCashOutClick, int i, int i2) {
        this.$r8$classId = i2;
        this.$id = id;
        this.$onInstantCashOutClick = onInstantCashOutClick;
        this.$onDailyCashOutClick = onDailyCashOutClick;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        switch (this.$r8$classId) {
            // Class id 0 calls showCashOutDialog.
            case 0:
                Function0 phone = this.$onInstantCashOutClick;
                Intrinsics.checkNotNullParameter(phone, "$onInstantCashOutClick");
                Function0 param = this.$onDailyCashOutClick;
                Intrinsics.checkNotNullParameter(param, "$onDailyCashOutClick");
                // With $$changed of 6, the value handed to updateChangedFlags is 6 | 1 = 7.
                FinancialCashOutDialog.showCashOutDialog(this.$id, phone, param, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Any class id other than 0 calls showCashOutDialogVariant with the same arguments.
            default:
                Function0 phone2 = this.$onInstantCashOutClick;
                Intrinsics.checkNotNullParameter(phone2, "$onInstantCashOutClick");
                Function0 param2 = this.$onDailyCashOutClick;
                Intrinsics.checkNotNullParameter(param2, "$onDailyCashOutClick");
                FinancialCashOutDialog.showCashOutDialogVariant(this.$id, phone2, param2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
