/*
 * Composable content that lays out a horizontal row, centered vertically, holding one text with
 * the sign-up continue label. The row is built by hand: a measure policy is derived, density,
 * layout direction and view configuration are read from composition locals, a layout node is
 * created or reused, those values are written onto it, the modifier materializer runs, and the
 * text is emitted as the row's child.
 */
package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import cab.snapp.driver.auth.R$string;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SignUpButtonLambda implements Function2 {
    public static final SignUpButtonLambda INSTANCE = new SignUpButtonLambda();

    public SignUpButtonLambda() {
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // When the changed bits report no change and the composer can skip, the method returns
        // before any group or node is opened.
        if (((i & 11) ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        Alignment.Vertical centerVertically = Alignment.Companion_2.getCenterVertically();
        // Opens a replaceable group; nothing in this method ends it, so the closing call at the
        // end must stay paired with it.
        composer.startReplaceableGroup(693286680);
        Modifier.Companion companion = Modifier.Companion_2;
        Arrangement arrangement = Arrangement.INSTANCE;
        // Builds the row's measure policy from the default arrangement and vertical centering.
        MeasurePolicy measurePolicy = ComposeLayoutHelpers.rowMeasurePolicy(arrangement, centerVertically, composer, 48, -1323940314);
        // These locals are read before the node exists so they can be written onto it once it is
        // created or reused.
        Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        ComposeUiNode.Companion companion2 = ComposeUiNode.Companion_2;
        Function0<ComposeUiNode> resultSupplierConstructor = companion2.getConstructor();
        ComposableFunction3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> composableFunction3ModifierMaterializerOf = LayoutKt.materializerOf(companion);
        // Fails through invalidApplier when the composer's applier is not an Applier, before any
        // node is started.
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On first composition a new node is built from the ComposeUiNode constructor; on
        // recomposition the node already at this position is reused.
        if (composer.getInserting()) {
            composer.createNode(resultSupplierConstructor);
        } else {
            composer.useNode();
        }
        composer.disableReusing();
        // Updater wraps the composer so that each set call writes a value onto the current node.
        Composer composerConstructor_impl = Updater.constructor_impl(composer);
        // The helper sets the measure policy and density first, then the layout direction is set
        // on the same node.
        Updater.set_impl_2(composerConstructor_impl, layoutDirection, ComposeLayoutHelpers.setMeasurePolicyAndDensity(companion2, composerConstructor_impl, measurePolicy, composerConstructor_impl, density));
        // The view configuration is written next, then the materializer runs for
        // Modifier.Companion so the node's modifiers are in place before its children are emitted.
        ComposeLayoutHelpers.invokeMaterializer(0, composableFunction3ModifierMaterializerOf, ComposeLayoutHelpers.setViewConfiguration(companion2, composerConstructor_impl, viewConfiguration, composer, composer), composer, 2058660585);
        RowScopeInstance composable = RowScopeInstance.INSTANCE;
        TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R$string.singup_continue_button, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        // Nothing above closes the replaceable group or the node opened earlier, so this call is
        // the only place they can end; removing it would leave the composer unbalanced.
        ComposeGroupHelpers.endRowLayout(composer);
    }
}
