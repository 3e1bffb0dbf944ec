/*
 * Provides one snackbar provider to a whole composition and hosts snackbars in a transparent
 * Material3 Scaffold. The composable remembers a SnackbarHostState, a SnackbarHostController built
 * on it and an anonymous SnackbarProvider, each created on the first composition and reused
 * afterwards. It exposes the provider through LocalSnackbarProvider. It then renders a Scaffold
 * whose snackbar slot is a SnackbarHostLambda on the same host state and whose content slot is a
 * ScaffoldContentLambda wrapping the caller's content. Show and dismiss calls on the provider go
 * to the controller, so any descendant can trigger snackbars.
 */
package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableInferredTarget;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/* compiled from: SnackbarUtils.kt */
public final class SnackbarContainerKt {
    /**
     * The default factory is NoSnackbarProvider, so reading this local where no container provided
     * a value throws IllegalStateException.
     */
    public static final ProvidableCompositionLocal<SnackbarProvider> LocalSnackbarProvider = CompositionLocalKt.staticCompositionLocalOf(NoSnackbarProvider.INSTANCE);

    public static final ProvidableCompositionLocal<SnackbarProvider> getLocalProviderSnackbarImp() {
        return LocalSnackbarProvider;
    }

    @Composable
    @ComposableInferredTarget(scheme = "[androidx.compose.ui.UiComposable[androidx.compose.ui.UiComposable]]")
    public static final void VionaSnackbarContainer(final CoroutineScope coroutineScope, boolean z, Arrangement.Vertical vertical, Modifier modifier, Function2<? super Composer, ? super Integer, Unit> function2, Composer composer, int i, int i2) {
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(function2, "content");
        Composer composerStartRestartGroup = composer.startRestartGroup(446251601);
        // Bits of i2 mark arguments the caller omitted: 2 defaults the flag to false, 4 the
        // arrangement to top, and 8 the modifier to the empty Modifier. For i2 = 6, z and vertical
        // are replaced and the given modifier is kept.
        boolean z2 = (i2 & 2) != 0 ? false : z;
        Arrangement.Vertical top = (i2 & 4) != 0 ? Arrangement.INSTANCE.getTop() : vertical;
        Modifier modifier2 = (i2 & 8) != 0 ? Modifier.Companion : modifier;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(446251601, i, -1, "app.galdeto.compose_uikit.components.snackbar.VionaSnackbarContainer (SnackbarUtils.kt:100)");
        }
        composerStartRestartGroup.startReplaceableGroup(-492369756);
        // Each remembered block creates its object only while rememberedValue returns the empty
        // marker and returns the stored object later, so the host state, controller and provider
        // keep their identity across recompositions.
        Object objRememberedValue = composerStartRestartGroup.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (objRememberedValue == companion.getEmpty()) {
            objRememberedValue = new SnackbarHostState();
            composerStartRestartGroup.updateRememberedValue(objRememberedValue);
        }
        composerStartRestartGroup.endReplaceableGroup();
        SnackbarHostState snackbarHostState = (SnackbarHostState) objRememberedValue;
        composerStartRestartGroup.startReplaceableGroup(-492369756);
        Object objRememberedValue2 = composerStartRestartGroup.rememberedValue();
        if (objRememberedValue2 == companion.getEmpty()) {
            objRememberedValue2 = new SnackbarHostController(snackbarHostState);
            composerStartRestartGroup.updateRememberedValue(objRememberedValue2);
        }
        composerStartRestartGroup.endReplaceableGroup();
        // The controller wraps the host state remembered just above, which is the same state
        // SnackbarHostLambda renders.
        final SnackbarHostController snackbarHostController = (SnackbarHostController) objRememberedValue2;
        composerStartRestartGroup.startReplaceableGroup(-492369756);
        Object objRememberedValue3 = composerStartRestartGroup.rememberedValue();
        // The provider captures the coroutine scope, flag, arrangement and modifier of the first
        // composition only. Later calls with different values leave it unchanged, even though the
        // restart scope below passes the new values.
        if (objRememberedValue3 == companion.getEmpty()) {
            final boolean z3 = z2;
            final Arrangement.Vertical vertical2 = top;
            final Modifier modifier3 = modifier2;
            objRememberedValue3 = new SnackbarProvider() {
                @Override // app.core.SnackbarProvider
                public void dismissSnackBar() {
                    snackbarHostController.dismissSnackBar();
                }

                @Override // app.core.SnackbarProvider
                public Modifier getDefaultSnackBartModifier() {
                    return modifier3;
                }

                @Override // app.core.SnackbarProvider
                public boolean getOverrideStatusBarColor() {
                    return z3;
                }

                @Override // app.core.SnackbarProvider
                public Arrangement.Vertical getSnackBarArrangement() {
                    return vertical2;
                }

                // Shows the snackbar in the coroutineScope captured at the first composition.
                @Override // app.core.SnackbarProvider
                public void showSnackbarInApp(CustomSnackbarVisuals snackbarVisuals, boolean showStatusBar) {
                    Intrinsics.checkNotNullParameter(snackbarVisuals, "snackbarVisuals");
                    snackbarHostController.showSnackbar(coroutineScope, snackbarVisuals, showStatusBar);
                }

                // Like showSnackbarInApp, but hands the caller's scope to the controller instead
                // of the captured one.
                @Override // app.core.SnackbarProvider
                public void showSnackbarInUnit(CustomSnackbarVisuals snackbarVisuals, boolean showStatusBar, CoroutineScope coroutineScope2) {
                    Intrinsics.checkNotNullParameter(snackbarVisuals, "snackbarVisuals");
                    Intrinsics.checkNotNullParameter(coroutineScope2, "coroutineScope");
                    snackbarHostController.showSnackbar(coroutineScope2, snackbarVisuals, showStatusBar);
                }
            };
            composerStartRestartGroup.updateRememberedValue(objRememberedValue3);
        }
        composerStartRestartGroup.endReplaceableGroup();
        // Everything composed inside this lambda, including the Scaffold content, reads the
        // remembered provider from LocalSnackbarProvider.
        CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{LocalSnackbarProvider.provides((SnackbarProvider) objRememberedValue3)}, ComposableLambdaKt.composableLambda(composerStartRestartGroup, -1858246895, true, new Function2<Composer, Integer, Unit>() {
            @Override // kotlin.jvm.functions.Function2
            public Unit invoke(Composer composer2, Integer num) {
                invoke(composer2, num.intValue());
                return Unit.INSTANCE;
            }

            @Composable
            @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
            public final void invoke(Composer composer2, int i3) {
                // Skips when the masked flags equal 2 and the composer allows skipping, keeping
                // the last Scaffold.
                if ((i3 & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1858246895, i3, -1, "app.galdeto.compose_uikit.components.snackbar.VionaSnackbarContainer.<anonymous> (SnackbarUtils.kt:146)");
                }
                // The Scaffold receives the snackbar host lambda and the content lambda, with a
                // transparent container color so that whatever lies behind shows through.
                ScaffoldKt.Scaffold_TvnljyQ(null, null, null, ComposableLambdaKt.composableLambda(composer2, 837934039, true, new SnackbarHostLambda(snackbarHostState)), null, 0, Color.Companion.getTransparent_0d7_KjU(), 0L, null, ComposableLambdaKt.composableLambda(composer2, -220486496, true, new ScaffoldContentLambda(function2, i)), composer2, 806882304, 439);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }), composerStartRestartGroup, 56);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // When a restart scope is returned, it gets a lambda that calls this function again, so
        // Compose can recompose this call on its own.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            final boolean z4 = z2;
            final Arrangement.Vertical vertical3 = top;
            final Modifier modifier4 = modifier2;
            scopeUpdateScopeEndRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override // kotlin.jvm.functions.Function2
                public Unit invoke(Composer composer2, Integer num) {
                    invoke(composer2, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i3) {
                    // i | 1 sets the lowest bit before updateChangedFlags. i2 is passed unchanged,
                    // so the same defaults are resolved again on restart.
                    SnackbarContainerKt.VionaSnackbarContainer(coroutineScope, z4, vertical3, modifier4, function2, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
                }
            });
        }
    }
}
