/*
 * Composable lambda taking a Composer and an Integer that renders one of two contents from
 * captured flags and callbacks, chosen by kind. The constructor taking a String sets kind 0, and
 * invoke then calls FinancialAppbarComponent. The constructor taking three Function0 values sets
 * kind 1, and invoke calls RideCancelToasts.show. Both paths pass changed, with its lowest bit
 * set, through updateChangedFlags.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposeContentLambda3 implements Function2 {
    public final int changed;
    public final int kind;

    public final boolean flagOne;

    public final boolean flagTwo;

    public final boolean flagThree;

    /**
     * Holds a String for kind 0 and a Function0 for kind 1.
     */
    public final Object text;

    public final Function0 firstCallback;

    public final Function0 secondCallback;

    /**
     * Kind 1 stores the first Function0 in firstCallback, the fifth argument in secondCallback and
     * the sixth in text.
     */
    public ComposeContentLambda3(Function0 resultSupplier, boolean z, boolean z2, boolean z3, Function0 resultSupplier2, Function0 resultSupplier3, int i) {
        this.kind = 1;
        this.firstCallback = resultSupplier;
        this.flagOne = z;
        this.flagTwo = z2;
        this.flagThree = z3;
        this.secondCallback = resultSupplier2;
        this.text = resultSupplier3;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every kind other than 0 takes the default branch; only the two constructors set kind, to
        // 0 or 1.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                String textIbanButton = (String) this.text;
                Intrinsics.checkNotNullParameter(textIbanButton, "$textIbanButton");
                Function0 resultSupplier = this.firstCallback;
                Intrinsics.checkNotNullParameter(resultSupplier, "$onCloseButtonClick");
                Function0 resultSupplier2 = this.secondCallback;
                Intrinsics.checkNotNullParameter(resultSupplier2, "$onAddBankAccountButtonClick");
                // The call order differs from the storage order: the flags come first, then the
                // text, then both callbacks. For example, changed 4 becomes 5 before
                // updateChangedFlags.
                FinancialAppbarComponentKt.FinancialAppbarComponent(this.flagOne, this.flagTwo, this.flagThree, textIbanButton, resultSupplier, resultSupplier2, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                Function0 resultSupplier3 = this.firstCallback;
                Intrinsics.checkNotNullParameter(resultSupplier3, "$onCancelReasonSuccessToast");
                Function0 resultSupplier4 = this.secondCallback;
                Intrinsics.checkNotNullParameter(resultSupplier4, "$onRideCancelledByEventToast");
                // This cast relies on the kind 1 constructor having stored a Function0 here.
                Function0 resultSupplier5 = (Function0) this.text;
                Intrinsics.checkNotNullParameter(resultSupplier5, "$onRideForceFinishedToast");
                // Here firstCallback leads, followed by the three flags, secondCallback and the
                // Function0 held in text.
                RideCancelToasts.show(resultSupplier3, this.flagOne, this.flagTwo, this.flagThree, resultSupplier4, resultSupplier5, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 0 keeps a String in text, which invoke casts back and checks for null.
     */
    public ComposeContentLambda3(boolean z, boolean z2, boolean z3, String str, Function0 resultSupplier, Function0 resultSupplier2, int i) {
        this.kind = 0;
        this.flagOne = z;
        this.flagTwo = z2;
        this.flagThree = z3;
        this.text = str;
        this.firstCallback = resultSupplier;
        this.secondCallback = resultSupplier2;
        this.changed = i;
    }
}
