/*
 * Builds a Compose Row by hand. It opens a restart group, makes the row measure policy, creates or
 * reuses the layout node, and writes density, layout direction and view configuration into that
 * node. It then emits two CallActionItemView children, one for accepting and one for rejecting. On
 * exit it registers a ComposeLambda so that a recomposition reruns the function with the same
 * arguments.
 */
package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class IncomingCallActionsComposables {

    /**
     * Shows the accept and reject call actions in an evenly spaced row.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static void IncomingCallActionsView(final Modifier modifier,
                                               final CallActionItem acceptCall,
                                               final CallActionItem rejectCall,
                                               Composer $composer,
                                               final int $changed
    ) {
        Composer composer;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(acceptCall, "acceptCall");
        Intrinsics.checkNotNullParameter(rejectCall, "rejectCall");
        // The groups and the node opened from here on are not ended in this method before
        // ComposeGroupHelper.endGroups is called, so adding or removing a start changes what that
        // call must close.
        composer = $composer.startRestartGroup(-572063087);
        // Children are centred vertically, and SpaceEvenly spreads equal space before, between and
        // after the two items.
        Alignment.Vertical end = Alignment.Companion.getCenterVertically();
        Arrangement.HorizontalOrVertical end2 = Arrangement.INSTANCE.getSpaceEvenly();
        composer.startReplaceableGroup(693286680);
        MeasurePolicy measureArch = RowKt.rowMeasurePolicy(end2, end, composer, 54);
        // Density, layout direction and view configuration are read from the current composer's
        // composition locals, so the node follows its surrounding composition.
        Density density = (Density) ComposeNodeHelper.consumeDensity(composer, -1323940314);
        LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        NoArgFunction<ComposeUiNode> factory = companion.getConstructor();
        ThreeArgFunction<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> skippableUpdate = LayoutKt.materializerOf(modifier);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On first composition getInserting is true and a new node is created; on recomposition
        // the existing node is reused.
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        composer.disableReusing();
        Composer updater = Updater.constructor_impl(composer);
        // Argument order fixes the write order: measure policy and density go first, then layout
        // direction, then view configuration, and only then is the modifier materialized.
        Updater.set_impl_2(updater, layoutDirection,
                ComposeNodeHelper.setMeasurePolicyAndDensity(companion, updater, measureArch, updater, density));
        ComposeNodeHelper.invokeMaterializer(0, skippableUpdate,
                ComposeNodeHelper.setViewConfiguration(companion, updater, viewConfiguration, composer, composer), composer,
                2058660585);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        // Accept is emitted before reject; both receive the same null and true settings, and only
        // their text, painter and click handler differ.
        CallActionItemComposables.CallActionItemView(null, acceptCall.getText(), acceptCall.getPainter(), true, acceptCall.getOnItemClick(), composer, 3584, 1);
        CallActionItemComposables.CallActionItemView(null, rejectCall.getText(), rejectCall.getPainter(), true, rejectCall.getOnItemClick(), composer, 3584, 1);
        ScopeUpdateScope endRestartGroup = ComposeGroupHelper.endGroups(composer);
        // When endGroups returns null, no restart is registered; otherwise the lambda captures
        // every argument so that recomposition can call this function again.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposeLambda(modifier, acceptCall, rejectCall, $changed, 3));
        }
    }
}
