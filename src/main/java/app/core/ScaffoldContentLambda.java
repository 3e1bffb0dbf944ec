/*
 * Content slot for the snackbar Scaffold: it places the caller's content in a Box padded by the
 * PaddingValues that the Scaffold supplies. The generic invoke unboxes its arguments and calls the
 * typed invoke. That method skips when nothing changed; otherwise it creates or reuses one layout
 * node, set up with a box measure policy and with density, layout direction and view configuration
 * read from composition locals. The content and its change flags are captured from
 * SnackbarContainerKt.
 */
package app.core;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* compiled from: SnackbarUtils.kt */
public final class ScaffoldContentLambda extends Lambda implements Function3 {
    public final Function2<Composer, Integer, Unit> $content;
    public final int $$changed;

    public ScaffoldContentLambda(Function2<? super Composer, ? super Integer, Unit> function2, int i) {
        super(3);
        this.$content = (Function2<Composer, Integer, Unit>) function2;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((PaddingValues) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(PaddingValues paddingValues, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(paddingValues, "it");
        int dirty = i;
        // When the caller gave no change bits for paddingValues, the composer compares it with the
        // last value and records 4 if it changed or 2 if it did not.
        if ((i & 14) == 0) {
            dirty |= composer.changed(paddingValues) ? 4 : 2;
        }
        // The whole group, content included, is left as last composed only when the masked flags
        // equal 18 and the composer allows skipping.
        if ((dirty & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-220486496, i, -1, "app.galdeto.compose_uikit.components.snackbar.VionaSnackbarContainer.<anonymous>.<anonymous> (SnackbarUtils.kt:154)");
        }
        Modifier boxComposable = PaddingKt.padding(Modifier.Companion, paddingValues);
        Alignment.Companion companion = Alignment.Companion;
        composer.startReplaceableGroup(733328855);
        MeasurePolicy measurePolicyC = BoxMeasurePolicies.rememberBoxMeasurePolicy(companion, false, composer, 0, -1323940314);
        Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
        Function0<ComposeUiNode> constructor = companion2.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializerOf = LayoutKt.materializerOf(boxComposable);
        if (composer.getApplier() instanceof Applier) {
        } else {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On the first composition a node is created from the ComposeUiNode constructor; on later
        // ones the existing node is reused.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        composer.disableReusing();
        Composer nodeComposer = Updater.constructor_impl(composer);
        // Measure policy, density, layout direction and then view configuration are written into
        // the node before the modifier materializer is applied.
        Updater.set_impl_2(nodeComposer, layoutDirection, LayoutHelpers.setMeasurePolicyAndDensity(companion2, nodeComposer, measurePolicyC, nodeComposer, density));
        LayoutHelpers.invokeMaterializer(0, materializerOf, LayoutHelpers.setViewConfiguration(companion2, nodeComposer, viewConfiguration, composer, composer), composer, 2058660585);
        BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
        // The content's change bits sit at positions 13 to 15 of $$changed and are moved to
        // positions 1 to 3. For example, 24576 >> 12 is 6, and 6 & 14 keeps 6.
        this.$content.invoke(composer, Integer.valueOf((this.$$changed >> 12) & 14));
        // These ends close, in reverse order, the groups and node opened before the content call,
        // both here and in the helper calls above, so their count and order must stay as they are.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
