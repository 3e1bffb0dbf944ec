/*
 * Holds the arguments of one composable call so Compose can replay it on recomposition. invoke
 * casts the stored fields back to their types and calls either the face approval success dialog or
 * the instant cash-out setting dialog. kind, fixed by whichever constructor ran, chooses the
 * branch and also how the shared fields are read. Both branches return Unit.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Recomposition callback that renders one of two dialogs, selected by {@code kind}.
 */
public final class FaceApprovalDialogLambda implements Function2 {
    /**
     * 0 from the Modifier and String constructor, 1 from the Function0 constructor; invoke treats
     * any value other than 0 like 1.
     */
    public final int kind;

    /**
     * With kind 0, arg2 to arg5 hold a Modifier and three Strings. With kind 1 they hold four
     * Function0s, so their casts depend on kind.
     */
    public final Object arg2;

    public final Object arg3;

    public final Object arg4;

    public final Object arg5;

    public final boolean isConfirmed;

    public final boolean isEnabled;

    public final Function0 onClick;

    /**
     * In kind 0 this is the changed mask handed back to the dialog; in kind 1 it is a plain int
     * passed as the dialog's second argument.
     */
    public final int arg1;

    /**
     * Its role swaps with arg1: in kind 0 it is passed as the dialog's last int, while in kind 1
     * it becomes the changed mask.
     */
    public final int flags;

    public FaceApprovalDialogLambda(boolean isConfirmed, int arg1, boolean isEnabled, Function0 onClick, Function0 arg2, Function0 arg3, Function0 arg4, Function0 arg5, int flags) {
        this.kind = 1;
        this.isConfirmed = isConfirmed;
        this.arg1 = arg1;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.flags = flags;
    }

    public FaceApprovalDialogLambda(Modifier arg2, String arg3, String arg4, String arg5, boolean isConfirmed, boolean isEnabled, Function0 onClick, int arg1, int flags) {
        this.kind = 0;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.isConfirmed = isConfirmed;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.arg1 = arg1;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                String positiveButtonText = (String) this.arg4;
                // arg4, arg5 and onClick are null-checked here, while arg2 and arg3 are passed on
                // without a check.
                Intrinsics.checkNotNullParameter(positiveButtonText, "$positiveButtonText");
                String description = (String) this.arg5;
                Intrinsics.checkNotNullParameter(description, "$description");
                Function0 onConfirmClick = this.onClick;
                Intrinsics.checkNotNullParameter(onConfirmClick, "$onConfirmClick");
                // Bit 0 is set before updateChangedFlags, so a stored arg1 of 6 becomes 7 before
                // conversion.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(arg1 | 1);
                FaceApprovalDialogKt2.FaceApprovalSuccessfullyDialog((Modifier) this.arg2, (String) this.arg3, positiveButtonText, description, isConfirmed, isEnabled, onConfirmClick, composer, updateChangedFlags, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                Function0 onDismiss = this.onClick;
                Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");
                Function0 onInstantCashOutClick = (Function0) this.arg2;
                Intrinsics.checkNotNullParameter(onInstantCashOutClick, "$onInstantCashOutClick");
                Function0 onDailyCashOutClick = (Function0) this.arg3;
                Intrinsics.checkNotNullParameter(onDailyCashOutClick, "$onDailyCashOutClick");
                Function0 onPositiveButtonClick = (Function0) this.arg4;
                Intrinsics.checkNotNullParameter(onPositiveButtonClick, "$onPositiveButtonClick");
                Function0 onNegativeButtonClick = (Function0) this.arg5;
                Intrinsics.checkNotNullParameter(onNegativeButtonClick, "$onNegativeButtonClick");
                // The mask comes from flags rather than arg1 here, because in this kind arg1 is
                // the dialog's second argument.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                FinancialCashOutDialog.FinancialInstantCashOutSettingDialog(isConfirmed, arg1, isEnabled, onDismiss, onInstantCashOutClick, onDailyCashOutClick, onPositiveButtonClick, onNegativeButtonClick, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
