/*
 * Function reference that unboxes a numeric argument and passes it as a colour to
 * setDescriptionTextColor on its ServiceTypeCell receiver.
 */
package app.core;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

public final class DescriptionTextColorSetter extends FunctionReferenceImpl implements Function1 {
    public DescriptionTextColorSetter(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object color) {
        // A non-Number argument throws ClassCastException. Kotlin callers receive Unit.
        invoke(((Number) color).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int color) {
        ((ServiceTypeCell) this.receiver).setDescriptionTextColor(color);
    }
}
