/*
 * Wraps one click callback as a no-argument function: invoke passes the callback a boolean flag
 * plus the uiState's isFirstTimeToSubmitData value, then returns Unit. The kind given at
 * construction picks which flag is sent, and the callback and state stay fixed for the invoker's
 * lifetime.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ClickActionInvoker implements Function0 {
    public final int kind;
    public final Function2 onClick;
    public final IbanUiState uiState;

    public ClickActionInvoker(Function2 onClick, IbanUiState uiState, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.uiState = uiState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0, 1 and 2 make identical calls with FALSE as the first argument; they differ only
        // in the parameter name reported if a null check fails.
        switch (this.kind) {
            case 0:
                Function2 onClickShebaNumber = this.onClick;
                // checkNotNullParameter throws, naming the captured parameter, if the field is
                // null, so the callback is never reached with a null callback or state.
                Intrinsics.checkNotNullParameter(onClickShebaNumber, "$onClickShebaNumber");
                IbanUiState uiState = this.uiState;
                Intrinsics.checkNotNullParameter(uiState, "$uiState");
                onClickShebaNumber.invoke(Boolean.FALSE, Boolean.valueOf(uiState.isFirstTimeToSubmitData()));
                return Unit.INSTANCE;
            case 1:
                Function2 onClickBankName = this.onClick;
                Intrinsics.checkNotNullParameter(onClickBankName, "$onClickBankName");
                IbanUiState uiState2 = this.uiState;
                Intrinsics.checkNotNullParameter(uiState2, "$uiState");
                onClickBankName.invoke(Boolean.FALSE, Boolean.valueOf(uiState2.isFirstTimeToSubmitData()));
                return Unit.INSTANCE;
            case 2:
                Function2 onClickBankName2 = this.onClick;
                Intrinsics.checkNotNullParameter(onClickBankName2, "$onClickBankName");
                IbanUiState uiState3 = this.uiState;
                Intrinsics.checkNotNullParameter(uiState3, "$uiState");
                onClickBankName2.invoke(Boolean.FALSE, Boolean.valueOf(uiState3.isFirstTimeToSubmitData()));
                return Unit.INSTANCE;
            // Any other kind, for example 3 or -1, lands here, and this is the only branch that
            // passes TRUE first.
            default:
                Function2 onClickShebaNumber2 = this.onClick;
                Intrinsics.checkNotNullParameter(onClickShebaNumber2, "$onClickShebaNumber");
                IbanUiState uiState4 = this.uiState;
                Intrinsics.checkNotNullParameter(uiState4, "$uiState");
                onClickShebaNumber2.invoke(Boolean.TRUE, Boolean.valueOf(uiState4.isFirstTimeToSubmitData()));
                return Unit.INSTANCE;
        }
    }
}
