/*
 * Clears an amount input by passing an empty string to the value-change callback and then
 * dismissing the amount error. Every kind value takes the same two steps in the same order.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Clears the amount input and dismisses its error; {@code kind} tells card, bank or USSD amount apart.
 */
public final class ClearAmountInputAction implements Function0 {
    public final int kind;
    public final Function1 onValueChange;
    public final Function0 dismissAmountError;

    public ClearAmountInputAction(int kind, Function0 dismissAmountError, Function1 onValueChange) {
        this.kind = kind;
        this.onValueChange = onValueChange;
        this.dismissAmountError = dismissAmountError;
    }

    @Override
    public final Object invoke() {
        // All three branches are identical, so kind has no effect here. The value is cleared
        // before the error is dismissed in each branch.
        switch (kind) {
            case 0:
                onValueChange.invoke("");
                dismissAmountError.invoke();
                return Unit.INSTANCE;
            case 1:
                onValueChange.invoke("");
                dismissAmountError.invoke();
                return Unit.INSTANCE;
            default:
                onValueChange.invoke("");
                dismissAmountError.invoke();
                return Unit.INSTANCE;
        }
    }
}
