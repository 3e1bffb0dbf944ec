/*
 * Draws a confirmation dialog for cancelling support by passing localized in-ride texts and the
 * two callbacks to ModalDialog. Whether each argument changed is packed into a bitmask, so the
 * whole call can be skipped when nothing changed. A scope update is then registered so the
 * composer can run the function again with the same arguments.
 */
package app.core;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CancelSupportDialogKt {
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public static final void CancelSupportConfirmationDialog(Modifier modifier, boolean visible, Function0<Unit> onPositiveCancelSupportConfirmation, Function0<Unit> onNegativeCancelSupportConfirmation, Composer composer, int changed, int defaults) {
        Modifier modifier2;
        int dirty;
        Intrinsics.checkNotNullParameter(onPositiveCancelSupportConfirmation, "onPositiveCancelSupportConfirmation");
        Intrinsics.checkNotNullParameter(onNegativeCancelSupportConfirmation, "onNegativeCancelSupportConfirmation");
        // The fixed key identifies this restart group to the composer and must stay the same
        // between runs.
        Composer startRestartGroup = composer.startRestartGroup(-1045320091);
        // Each parameter owns three bits of dirty. A defaulted argument gets the static value;
        // otherwise the composer is asked, and the slot gets the changed or the unchanged value,
        // such as 4 or 2 for modifier and 32 or 16 for visible.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 14) == 0) {
            modifier2 = modifier;
            dirty = changed | (startRestartGroup.changed(modifier2) ? 4 : 2);
        } else {
            modifier2 = modifier;
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= startRestartGroup.changed(visible) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= startRestartGroup.changedInstance(onPositiveCancelSupportConfirmation) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= startRestartGroup.changedInstance(onNegativeCancelSupportConfirmation) ? 2048 : 1024;
        }
        // 1170 is the sum of the four unchanged values 2, 16, 128 and 1024. If visible flips, its
        // slot holds 32 instead of 16, the masked value no longer matches, and the dialog is drawn
        // again.
        if ((dirty & 5851) == 1170 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if ((defaults & 1) != 0) {
                // When the modifier is left out, the empty Modifier.Companion is used.
                modifier2 = Modifier.Companion;
            }
            // The confirm label is tied to the positive callback and the cancel label to the
            // negative one. The trailing integers move this function's slot bits to the positions
            // of ModalDialog's matching parameters.
            ModalDialogKt.ModalDialog_7Z53Kfo(modifier2, false, InRideTextsKt.getInRideTexts(startRestartGroup, 0).getInRideFareReviewCancelDialogTitle(), null, null, 0L, InRideTextsKt.getInRideTexts(startRestartGroup, 0).getInRideFareReviewCancelDialogDescription(), false, InRideTextsKt.getInRideTexts(startRestartGroup, 0).getConfirm(), onPositiveCancelSupportConfirmation, null, null, InRideTextsKt.getInRideTexts(startRestartGroup, 0).getCancel(), null, onNegativeCancelSupportConfirmation, null, null, visible, ModalDialogSettings.ButtonStyleSpec.INSTANCE, false, false, false, false, null, 0L, false, false, 0.0f, null, true, 0L, false, false, RideLambdas.INSTANCE.getLambda_1$ride_ProdRelease(), startRestartGroup, 12582912 | (dirty & 14) | ((dirty << 21) & 1879048192), ((dirty << 3) & 57344) | ((dirty << 18) & 29360128) | (ModalDialogSettings.ButtonStyleSpec.$stable << 24), 805306752, 3072, 1606003770, 3);
        }
        // This is null when the group read nothing that could invalidate it, and in that case no
        // restart is registered.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new CancelSupportScopeUpdate(modifier2, visible, onPositiveCancelSupportConfirmation, onNegativeCancelSupportConfirmation, changed, defaults, 0));
        }
    }
}
