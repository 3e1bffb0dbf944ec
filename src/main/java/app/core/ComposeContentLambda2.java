/*
 * Restartable Compose content that replays one of two composables with captured arguments. The
 * constructor used fixes kind: 0 for a floating action button taking a Painter, 1 for a reason
 * item taking a String. invoke switches on kind, casts the shared $iconOrText slot to match, and
 * forwards the captured modifier, callback, color, enabled state and flag words with the current
 * Composer.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ComposeContentLambda2 implements Function2 {
    /**
     * Set only by the constructors, to 0 or 1. Any value other than 0 takes the default branch.
     */
    public final int kind;
    public final Modifier $modifier;
    // Painter icon for kind 0, String text for kind 1
    public final Object $iconOrText;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final long $containerColor;
    /**
     * $$changed and $$default are the Compose change and default bit masks captured from the
     * original call and passed back on replay.
     */
    public final int $$changed;
    public final int $$default;

    public ComposeContentLambda2(Modifier modifier, Function0 onClick, Painter icon, long containerColor, boolean enabled, int changed, int defaultFlags) {
        this.kind = 0;
        this.$modifier = modifier;
        this.$onClick = onClick;
        this.$iconOrText = icon;
        this.$containerColor = containerColor;
        this.$enabled = enabled;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    public ComposeContentLambda2(Modifier modifier, String text, boolean enabled, Function0 onClick, long containerColor, int changed, int defaultFlags) {
        this.kind = 1;
        this.$modifier = modifier;
        this.$iconOrText = text;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$containerColor = containerColor;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Function0 onClick = this.$onClick;
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                Painter icon = (Painter) this.$iconOrText;
                Intrinsics.checkNotNullParameter(icon, "$icon");
                // The lowest bit is set on the captured flags before updateChangedFlags prepares
                // them for this restarted call.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FloatingActionButtonKt.FloatingActionButton_uDo3WH8(this.$modifier, onClick, icon, this.$containerColor, this.$enabled, composer, updateChangedFlags, this.$$default);
                return Unit.INSTANCE;
            default:
                Composer itemComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // kind and the slot's type must agree: a non-String here throws
                // ClassCastException.
                String text = (String) this.$iconOrText;
                Intrinsics.checkNotNullParameter(text, "$text");
                int itemChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // The reason item takes text, enabled and onClick in a different order from the
                // button above.
                ReasonItemKt.ReasonItem_yrwZFoE(this.$modifier, text, this.$enabled, this.$onClick, this.$containerColor, itemComposer, itemChangedFlags, this.$$default);
                return Unit.INSTANCE;
        }
    }
}
