/*
 * Composable body held as a two-argument function. invoke casts its first argument to the Composer
 * and draws the labels with one of two composables, picked by kind.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaHolder implements Function2 {
    public final int changedBits;
    public final HashMap labels;
    public final int kind;

    public ComposableLambdaHolder(int changedBits, int kind, HashMap labels) {
        this.kind = kind;
        this.labels = labels;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // kind 0 draws LabelPlateView; 1 or any other value draws SignupConfirmItems. In both
        // cases bit 1 is forced into changedBits before updateChangedFlags.
        switch (this.kind) {
            case 0:
                PlateViewsKt.LabelPlateView(this.labels, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            default:
                Composables2.SignupConfirmItems(this.labels, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
        }
    }
}
