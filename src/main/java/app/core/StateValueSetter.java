/*
 * One-argument lambda that stores an integer in a Compose MutableState. This lets code holding
 * only a Function1 update the state and recompose its readers.
 */
package app.core;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class StateValueSetter extends Lambda implements Function1 {
    public final MutableState<Integer> valueState;

    public StateValueSetter(MutableState<Integer> mutableState) {
        super(1);
        this.valueState = mutableState;
    }

    @Override
    public Object invoke(Object value) {
        // The argument must be a Number, or the cast throws. Callers receive Unit.
        invoke(((Number) value).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int value) {
        Integer boxed = value;
        this.valueState.setValue(boxed);
    }
}
