/*
 * A two-argument composable lambda that re-runs one of four composables with captured arguments.
 * The index picks the composable: 0 is the face dialog error messages, 1 the in-ride cancel reason
 * item, 2 the passenger message dialog, and any other value the next-ride cancel reason item.
 * Compose passes the composer first and an Integer second; that Integer is unboxed but never used.
 * changed gets its lowest bit set before updateChangedFlags, and defaultFlags passes through
 * unchanged.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FaceDialogContent implements Function2 {
    // selects which composable is recomposed
    public final int index;
    public final Modifier modifier;
    public final String text;
    public final boolean flag;
    public final Function0 callback;
    public final int changed;
    public final int defaultFlags;

    /**
     * General constructor with an explicit index; this is the only one that can select case 1 or
     * the default branch.
     */
    public FaceDialogContent(Modifier modifier, String text, boolean flag, Function0 callback, int changed, int defaultFlags, int index) {
        this.index = index;
        this.modifier = modifier;
        this.text = text;
        this.flag = flag;
        this.callback = callback;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (index) {
            case 0: {
                // A first argument that is not a Composer, or a second that is not an Integer,
                // throws ClassCastException here.
                Composer composer = (Composer) o1;
                ((Integer) o2).intValue();
                Function0 onConfirmClick = this.callback;
                Intrinsics.checkNotNullParameter(onConfirmClick, "$onConfirmClick");
                String description = this.text;
                Intrinsics.checkNotNullParameter(description, "$description");
                // ORing with 1 sets the lowest bit of the changed mask before Compose's
                // updateChangedFlags adjusts it. For example, a changed of 6 becomes 7.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                FaceDialogErrorMessagesKt.FaceDialogErrorMessages(modifier, onConfirmClick, description, flag, composer, updateChangedFlags, defaultFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) o1;
                ((Integer) o2).intValue();
                String itemText = this.text;
                // This branch null-checks only the text; the callback goes to
                // InRideCancelReasonItem unchecked.
                Intrinsics.checkNotNullParameter(itemText, "$text");
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                InRideCancelReasonItemKt.InRideCancelReasonItem(modifier, itemText, flag, this.callback, composer, updateChangedFlags, defaultFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) o1;
                ((Integer) o2).intValue();
                Function0 onDismiss = this.callback;
                // This branch null-checks only the dismiss callback; text reaches
                // PassengerMessageDialog unchecked.
                Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                PassengerMessageDialogKt.PassengerMessageDialog(modifier, flag, this.text, onDismiss, composer, updateChangedFlags, defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) o1;
                ((Integer) o2).intValue();
                String itemText = this.text;
                // Like case 1, only the text is checked before NextRideCancelReasonItem runs.
                Intrinsics.checkNotNullParameter(itemText, "$text");
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                NextRideCancelReasonItemKt.NextRideCancelReasonItem(modifier, itemText, flag, this.callback, composer, updateChangedFlags, defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes index 0. The parameter order (modifier, callback, text, flag) differs from the other
     * six-argument constructor, so the argument types decide which case is built.
     */
    public FaceDialogContent(Modifier modifier, Function0 callback, String text, boolean flag, int changed, int defaultFlags) {
        this.index = 0;
        this.modifier = modifier;
        this.callback = callback;
        this.text = text;
        this.flag = flag;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes index 2, with parameters ordered modifier, flag, text, callback.
     */
    public FaceDialogContent(Modifier modifier, boolean flag, String text, Function0 callback, int changed, int defaultFlags) {
        this.index = 2;
        this.modifier = modifier;
        this.flag = flag;
        this.text = text;
        this.callback = callback;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
}
