/*
 * Compose body that lays out a column padded by 4 dp on every side, holding a dots loading
 * indicator with default settings. It runs the usual generated sequence: skip check, optional
 * trace start, group start, measure policy, node creation or reuse, node setup, child content,
 * then group and trace end.
 */
package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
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

/**
 * Dot Loading Content.
 */
public final class DotLoadingContent extends Lambda implements Function2<Composer, Integer, Unit> {
    public static final DotLoadingContent INSTANCE = new DotLoadingContent();

    public DotLoadingContent() {
        super(2);
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void invoke(Composer composer, int i) {
        // The masked bits of i are change flags, and a result of 2 means no input changed. In that
        // case, while the composer is skipping, the whole body is left as it was. For example, i =
        // 2 skips, while i = 3 gives 3 and recomposes.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key equals the key DotLoadingSingletons uses when wrapping this
                // lambda.
                ComposerKt.traceEventStart(-1629664411, i, -1, "app.galdeto.compose_uikit.components.ComposableSingletons$DotLoadingKt.lambda-1.<anonymous> (DotLoading.kt:101)");
            }
            Modifier modifier = PaddingKt.padding_3ABfNKs(Modifier.Companion_2, androidx.compose.ui.unit.Dp.constructor_impl(4));
            composer.startReplaceableGroup(-483455358);

            MeasurePolicy columnMeasurePolicy = ComposeHelpers.columnMeasurePolicy(Alignment.Companion_2, Arrangement.INSTANCE.getTop(), composer, 0, -1323940314);

            // These three locals are read before the node exists and are written into it below, so
            // the node reflects the current density, layout direction and view configuration.
            Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());

            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion_2.getConstructor();
            ComposableFunction3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> mat = LayoutKt.materializerOf(modifier);
            // Fails through invalidApplier if the composer's applier is not an Applier.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A new layout node is created only while inserting. On recomposition the existing
            // node is reused instead.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            Composer nodeComposer = Updater.constructor_impl(composer);
            Updater.set_impl_2(nodeComposer, layoutDirection, ComposeHelpers.setPolicyAndDensity(ComposeUiNode.Companion_2, nodeComposer, columnMeasurePolicy, nodeComposer, density));

            ComposeHelpers.materialize(0, mat, ComposeHelpers.setViewConfiguration(ComposeUiNode.Companion_2, nodeComposer, viewConfiguration, composer, composer), composer, 2058660585);

            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // Under Compose's default-mask convention, the trailing 15 (binary 1111) marks the
            // first four arguments as defaulted. The 0.0f, 0, 0L and null passed here are
            // therefore replaced by the indicator's defaults.
            LoadingIndicatorHelper.DotsLoading_lPaDLhM(0.0f, 0, 0L, null, composer, 0, 15);
            // The trace is closed only when endColumn returns true.
            if (StringBuilderHelper.endColumn(composer)) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
