/*
 * Zero-argument click action that calls a stored callback or state setter with a fixed index. The
 * kind number picks the target and how the index is passed to it.
 */
package app.core;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class IndexedClickAction implements Function0 {
    public final Object captured;
    public final int index;
    public final int kind;

    /**
     * Note the argument order: index first, then kind, then the callback. Kinds 0, 1 and 2 cast
     * the captured value to Function1.
     */
    public IndexedClickAction(int i, int i2, Function1 function1) {
        this.kind = i2;
        this.captured = function1;
        this.index = i;
    }

    // Runs the captured callback selected by kind with the stored index.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function1 function1 = (Function1) this.captured;
                Intrinsics.checkNotNullParameter(function1, "$onShowRadioDialogFunction");
                // Kinds 0 and 1 pass the index boxed as an Integer, so index 2 arrives as 2.
                function1.invoke(Integer.valueOf(this.index));
                break;
            case 1:
                Function1 function12 = (Function1) this.captured;
                Intrinsics.checkNotNullParameter(function12, "$onShowDateDialogClick");
                function12.invoke(Integer.valueOf(this.index));
                break;
            case 2:
                Function1 function13 = (Function1) this.captured;
                Intrinsics.checkNotNullParameter(function13, "$onRatingChanged");
                // Here the index is widened to a Float, so index 3 reaches the rating callback as
                // 3.0f.
                function13.invoke(Float.valueOf(this.index));
                break;
            default:
                // The default branch casts the captured value to MutableState. It is the only
                // branch the second constructor reaches; any other kind given to the first
                // constructor fails this cast.
                MutableState mutableState = (MutableState) this.captured;
                Intrinsics.checkNotNullParameter(mutableState, "$selectedItemIndex$delegate");
                InRideCancelReasonModalKt._access$InRideCancelReasonModal$lambda$2(mutableState, this.index);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Fixes kind to 3 so invoke takes the default branch and sets the selected index in the given
     * state.
     */
    public IndexedClickAction(MutableState mutableState, int i) {
        this.kind = 3;
        this.index = i;
        this.captured = mutableState;
    }
}
