/*
 * A Compose screen for a liveness check that renders the liveness body. While the analysis result
 * is loading or successful, it also overlays a finishing dialog. It follows the restart-group
 * protocol: it computes changed flags for its three parameters and skips the body when nothing
 * changed and the composer allows skipping. At the end it registers a lambda that re-runs it with
 * the same arguments. The dialog receives livenessDone, so completion is reported from inside the
 * overlay.
 */
package app.core;

import android.view.SurfaceView;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.galdeto.faceid.data.dataSource.model.local.faceTrackModel.FeedbackFace;

import cab.snapp.facialbiometrics.units.liveness.contract.AnalyzedResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class LivenessScreenKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void LivenessScreen(LivenessUiState livenessUiState, Function1<? super SurfaceView, Unit> startLiveness, Function0<Unit> livenessDone, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(livenessUiState, "livenessUiState");
        Intrinsics.checkNotNullParameter(startLiveness, "startLiveness");
        Intrinsics.checkNotNullParameter(livenessDone, "livenessDone");
        Composer composerStartRestartGroup = composer.startRestartGroup(2009089936);
        int changedFlags = changed;
        // Each parameter owns a three-bit slot of changed: 14 covers the first, 112 the second and
        // 896 the third. A zero slot means the caller did not know, so the composer is asked and
        // the slot gets 4 for changed or 2 for same. 32/16 and 256/128 are the same codes shifted
        // by three and six bits.
        if ((changed & 14) == 0) {
            changedFlags |= composerStartRestartGroup.changed(livenessUiState) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            changedFlags |= composerStartRestartGroup.changedInstance(startLiveness) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            changedFlags |= composerStartRestartGroup.changedInstance(livenessDone) ? 256 : 128;
        }
        // 146 is 2 + 16 + 128, the same code in all three slots, so the body is skipped only when
        // every argument is unchanged and the composer is skipping.
        if ((changedFlags & 731) != 146 || !composerStartRestartGroup.getSkipping()) {
            // Computed once and shared by the body and the dialog, so both agree on whether
            // attention feedback is needed.
            boolean attentionNotNeeded = livenessUiState.getFeedbackFace() == FeedbackFace.ATTENTION_NOT_NEEDED;
            // changedFlags & 126 keeps only the first two slots, for livenessUiState and
            // startLiveness, which LivenessBody receives in the same positions.
            LivenessKt.LivenessBody(livenessUiState, startLiveness, livenessUiState.getShowFaceDialogErrorMessages(), attentionNotNeeded, composerStartRestartGroup, changedFlags & 126);
            AnimatedVisibilityKt.AnimatedVisibility(livenessUiState.getAnalyzedResult() == AnalyzedResult.LOADING || livenessUiState.getAnalyzedResult() == AnalyzedResult.SUCCESSFUL, null, EnterTransition.Companion.getNone(), ExitTransition.Companion.getNone(), null, ComposableLambdaKt.composableLambda(composerStartRestartGroup, -779087256, true, new Function3<AnimatedVisibilityScope, Composer, Integer, Unit>() {
                @Override
                public Unit invoke(AnimatedVisibilityScope animatedVisibilityScope, Composer composer2, Integer num) {
                    invoke(animatedVisibilityScope, composer2, num.intValue());
                    return Unit.INSTANCE;
                }

                @Composable
                @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
                public final void invoke(AnimatedVisibilityScope animatedVisibilityScope, Composer composer2, int innerChanged) {
                    Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
                    FinishingAnalyzedDialogKt.FinishingAnalyzedDialog(attentionNotNeeded, livenessUiState.getFeedbackFace(), livenessUiState.getAnalyzedResult(), livenessDone, composer2, 0);
                }
            }), composerStartRestartGroup, 196608, 18);
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new ComposeLambda(livenessUiState, startLiveness, livenessDone, changed, 4));
        }
    }
}
