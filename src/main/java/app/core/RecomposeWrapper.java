/*
 * Restart callback that runs one composable of a ComposableScreen again with the saved changed
 * flags. functionId 0 selects Content and any other value selects View.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class RecomposeWrapper implements Function2 {
    public final int functionId;
    public final ComposableScreen screen;
    public final int changedFlags;

    public RecomposeWrapper(ComposableScreen screen, int changedFlags, int functionId) {
        this.functionId = functionId;
        this.screen = screen;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.functionId;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        ComposableScreen screen = this.screen;
        // The lowest bit is set before updateChangedFlags adjusts the flags, e.g. saved flags of 6
        // become 7.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The id selects which composable of the screen is restarted.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(screen, "$tmp0_rcvr");
                screen.Content(composer, updatedFlags);
                break;
            // Any id other than 0 comes here, not just one particular value.
            default:
                Intrinsics.checkNotNullParameter(screen, "$tmp51_rcvr");
                screen.View(composer, updatedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
