/*
 * A two-argument callback that re-runs one of four composable functions with a stored text and int
 * value. A variant number fixed at construction picks which one. The first argument is cast to the
 * Composer. The second must be an Integer, whose value is read and discarded. Each branch
 * null-checks the text, then passes the stored changed flags, with the lowest bit set, through
 * updateChangedFlags.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ComposeTextAction implements Function2 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 each have their own target, and any other value
     * falls to the default branch.
     */
    public final int variant;
    public final int value;
    public final String text;
    public final int changedFlags;

    public ComposeTextAction(int value, String text, int changedFlags) {
        // The three-argument constructor always uses variant 0, so it only reaches the first
        // branch.
        this.variant = 0;
        this.value = value;
        this.text = text;
        this.changedFlags = changedFlags;
    }

    public ComposeTextAction(String text, int value, int changedFlags, int variant) {
        this.variant = variant;
        this.text = text;
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                String passkeyText = this.text;
                Intrinsics.checkNotNullParameter(passkeyText, "$text");
                // Setting bit 1 of the flags before updateChangedFlags follows the Compose restart
                // convention of forcing the target to recompose.
                CreatePasskeyScreenKt.PasskeyOptionRow(passkeyText, this.value, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                String name = this.text;
                Intrinsics.checkNotNullParameter(name, "$name");
                InformationBankKt.InformationBankView(name, this.value, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                String chipText = this.text;
                Intrinsics.checkNotNullParameter(chipText, "$text");
                RideDetailsComposables.RideInfoChip(chipText, this.value, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                String supportText = this.text;
                Intrinsics.checkNotNullParameter(supportText, "$text");
                SupportRideDetailsKt.SupportRideChip(supportText, this.value, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
