/*
 * Lays out a clipping container whose measuring is driven by a CollapsingToolbarState, and
 * remembers that state across recompositions. CollapsingToolbar encodes which arguments changed as
 * bit slots, skips its body when none did, and registers a lambda that re-runs it on
 * recomposition.
 */
package app.core;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CollapsingToolbarKt {

    // Re-runs CollapsingToolbar with the same arguments when its restart scope is recomposed.
    static final class CollapsingToolbarRestartLambda extends Lambda implements Function2 {
        final Modifier $modifier;
        final int $$changed;
        final int $$default;
        final CollapsingToolbarState $collapsingToolbarState;
        final ComposableFunction3<? super CollapsingScaffoldScope, ? super Composer, ? super Integer, Unit> $content;

        CollapsingToolbarRestartLambda(Modifier modifier, CollapsingToolbarState collapsingToolbarState, ComposableFunction3<? super CollapsingScaffoldScope, ? super Composer, ? super Integer, Unit> composableFunction3, int i, int i2) {
            super(2);
            this.$modifier = modifier;
            this.$collapsingToolbarState = collapsingToolbarState;
            this.$content = composableFunction3;
            this.$$changed = i;
            this.$$default = i2;
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            invoke((Composer) p1, ((Number) p2).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int i) {
            Modifier modifier = this.$modifier;
            CollapsingToolbarState collapsingToolbarState = this.$collapsingToolbarState;
            ComposableFunction3<? super CollapsingScaffoldScope, ? super Composer, ? super Integer, Unit> composableFunction3 = this.$content;
            int i2 = this.$$changed;
            int i3 = this.$$default;
            // ORing in bit 0 makes the skip test at the top of CollapsingToolbar fail, so a
            // restarted call always re-runs its body.
            CollapsingToolbarKt.CollapsingToolbar(modifier, collapsingToolbarState, composableFunction3, composer, i2 | 1, i3);
        }
    }

    @Composable
    public static final void CollapsingToolbar(Modifier modifier, CollapsingToolbarState collapsingToolbarState, ComposableFunction3<? super CollapsingScaffoldScope, ? super Composer, ? super Integer, Unit> composableFunction3, Composer composer, int i, int i2) {
        // Null state or content throws here, before any composer group is opened, so no group is
        // left unbalanced.
        Intrinsics.checkNotNullParameter(collapsingToolbarState, "collapsingToolbarState");
        Intrinsics.checkNotNullParameter(composableFunction3, "content");
        Composer composerStartRestartGroup = composer.startRestartGroup(-144157879);
        // Each argument owns a 3-bit slot in dirty: modifier bits 1-3 (mask 14), state bits 4-6
        // (mask 112), content bits 7-9 (mask 896). A defaulted argument is marked 6 (static).
        // Otherwise, if the caller left the slot at 0, it is compared: 4 means changed, 2 means
        // same.
        int i3 = i2 & 1;
        int dirty = i;
        if (i3 != 0) {
            dirty |= 6;
        } else if ((i & 14) == 0) {
            dirty |= composerStartRestartGroup.changed(modifier) ? 4 : 2;
        }
        if ((i2 & 2) != 0) {
            dirty |= 48;
        } else if ((i & 112) == 0) {
            dirty |= composerStartRestartGroup.changed(collapsingToolbarState) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            dirty |= 384;
        } else if ((i & 896) == 0) {
            dirty |= composerStartRestartGroup.changed(composableFunction3) ? 256 : 128;
        }
        // Mask 731 keeps bit 0 and the two low bits of each slot. Example: all three unchanged
        // gives dirty 2|16|128 = 146, which matches, so the body is skipped while the composer is
        // skipping.
        if (!((dirty & 731) == 146) || !composerStartRestartGroup.getSkipping()) {
            if (i3 != 0) {
                modifier = Modifier.Companion;
            }
            // Shifting by 3 moves the content slot (bits 7-9) down to bits 4-6, the slot that
            // content's second parameter uses when it is called below.
            int i5 = dirty >> 3;
            // The measure policy is rebuilt only on first composition or when the state instance
            // changes; otherwise the remembered one is reused.
            composerStartRestartGroup.startReplaceableGroup(-3686930);
            boolean zChanged = composerStartRestartGroup.changed(collapsingToolbarState);
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new CollapsingToolbarMeasurePolicy(collapsingToolbarState);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            composerStartRestartGroup.endReplaceableGroup();
            CollapsingToolbarMeasurePolicy collapsingToolbarMeasurePolicy = (CollapsingToolbarMeasurePolicy) objRememberedValue;
            // Clipping keeps children that are drawn past the toolbar's measured bounds from
            // showing outside it.
            Modifier modifierClipToBounds = ClipKt.clipToBounds(modifier);
            composerStartRestartGroup.startReplaceableGroup(1376089394);
            Density density = composerStartRestartGroup.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = composerStartRestartGroup.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = composerStartRestartGroup.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion.getConstructor();
            ComposableFunction3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> composableFunction3MaterializerOf = LayoutKt.materializerOf(modifierClipToBounds);
            if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            // A node is created while inserting (first composition) and reused afterwards; then
            // the policy and the locals are written onto it.
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            composerStartRestartGroup.disableReusing();
            Composer composerConstructorImpl = Updater.constructor_impl(composerStartRestartGroup);
            Updater.set_impl(composerConstructorImpl, collapsingToolbarMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.set_impl(composerConstructorImpl, density, companion.getSetDensity());
            Updater.set_impl(composerConstructorImpl, layoutDirection, companion.getSetLayoutDirection());
            Updater.set_impl(composerConstructorImpl, viewConfiguration, companion.getSetViewConfiguration());
            composerStartRestartGroup.enableReusing();
            composableFunction3MaterializerOf.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composerStartRestartGroup)), composerStartRestartGroup, Integer.valueOf(0));
            composerStartRestartGroup.startReplaceableGroup(2058660585);
            // Content receives the shared scope, marked static with 6, together with its own
            // changed bits taken from i5.
            composableFunction3.invoke(CollapsingScaffoldScopeImpl.INSTANCE, composerStartRestartGroup, Integer.valueOf((i5 & 112) | 6));
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endNode();
            composerStartRestartGroup.endReplaceableGroup();
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        Modifier modifier2 = modifier;
        // endRestartGroup returns null when there is no scope to restart, and then no lambda is
        // registered.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new CollapsingToolbarRestartLambda(modifier2, collapsingToolbarState, composableFunction3, i, i2));
        }
    }

    /**
     * The state is created only on first composition. Later calls return the remembered instance,
     * and a different argument is ignored after that. Bit 0 of i3 marks the argument as defaulted,
     * which yields Integer.MAX_VALUE.
     */
    @Composable
    public static final CollapsingToolbarState rememberCollapsingToolbarState(int i, Composer composer, int i2, int i3) {
        composer.startReplaceableGroup(-955586446);
        if ((i3 & 1) != 0) {
            i = Integer.MAX_VALUE;
        }
        composer.startReplaceableGroup(-3687241);
        Object objRememberedValue = composer.rememberedValue();
        if (objRememberedValue == Composer.Companion.getEmpty()) {
            Object collapsingToolbarState = new CollapsingToolbarState(i);
            composer.updateRememberedValue(collapsingToolbarState);
            objRememberedValue = collapsingToolbarState;
        }
        composer.endReplaceableGroup();
        CollapsingToolbarState collapsingToolbarState2 = (CollapsingToolbarState) objRememberedValue;
        composer.endReplaceableGroup();
        return collapsingToolbarState2;
    }
}
