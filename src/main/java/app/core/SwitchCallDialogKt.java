/*
 * Shows a modal dialog with accept and cancel buttons that asks whether to switch calls. Compose
 * restart groups skip the work when the inputs are unchanged. The title, button texts, secondary
 * button colors and an inverse background color come from the theme and go to ModalDialogHost.
 * onCloseClick fills both the cancel slot and a second callback slot. The function then registers
 * itself to re-run with the same arguments.
 */
package app.core;

import androidx.compose.material.ButtonColors;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchCallDialogKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void SwitchCallModalDialog(final boolean isVisible, final Function0<Unit> onAcceptClick, final Function0<Unit> onCloseClick, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(onAcceptClick, "onAcceptClick");
        Intrinsics.checkNotNullParameter(onCloseClick, "onCloseClick");
        Composer startRestartGroup = composer.startRestartGroup(1115796554);
        // Each parameter owns three bits in changed; where the caller left them zero, the composer
        // is asked instead: isVisible gets 4 if changed and 2 if the same, onAcceptClick gets 32
        // or 16, and onCloseClick gets 256 or 128.
        int changedFlags = (changed & 14) == 0 ? (startRestartGroup.changed(isVisible) ? 4 : 2) | changed : changed;
        if ((changed & 112) == 0) {
            changedFlags |= startRestartGroup.changedInstance(onAcceptClick) ? 32 : 16;
        }
        if ((896 & changed) == 0) {
            changedFlags |= startRestartGroup.changedInstance(onCloseClick) ? 256 : 128;
        }
        // If all three are the same, the masked flags equal 146 (2 + 16 + 128), the XOR gives
        // zero, and the body is skipped when the composer allows skipping.
        if (((changedFlags & 731) ^ 146) != 0 || !startRestartGroup.getSkipping()) {
            String inCallSwitchCall = InCallStrings.getInCallTexts(startRestartGroup, 0).getInCallSwitchCall();
            String callCancel = InCallStrings.getInCallTexts(startRestartGroup, 0).getCallCancel();
            String callAccept = InCallStrings.getInCallTexts(startRestartGroup, 0).getCallAccept();
            ButtonColors buttonColors = AppTheme.INSTANCE.getComponents(startRestartGroup, AppTheme.$stable).getButton().secondary_ro_MJ88(0L, 0L, 0L, 0L, startRestartGroup, ButtonStyle.$stable << 12, 15);
            // The shifted flags move each caller group to the matching dialog argument; for
            // example, onAcceptClick's bits 4 to 6 shifted by 24 land on bits 28 to 30 of the
            // first flag word.
            ModalDialogHost.ModalDialog_7Z53Kfo(null, true, inCallSwitchCall, null, null, AppTheme.INSTANCE.getExtraColors(startRestartGroup, AppTheme.$stable).getInverse_0d7_KjU(), null, true, callAccept, onAcceptClick, null, null, callCancel, buttonColors, onCloseClick, null, onCloseClick, isVisible, ModalDialogSettings.ButtonStyleSpec.INSTANCE, false,
                    false, false, true, null, 0L, false, true, 0.0f, null, true,
                    0L, false, false, CallComposableLambdas.INSTANCE.getLambda_1$call_ProdRelease(), startRestartGroup,
                    ((changedFlags << 24) & 1879048192) | 12582960,
                    ((changedFlags << 21) & 29360128) | ((changedFlags << 6) & 57344) | ((changedFlags << 12) & 3670016) | (ModalDialogSettings.ButtonStyleSpec.$stable << 24),
                    806879616, 3072, 1538821209, 3);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                public final void recompose(Composer composer2, int flags) {
                    // ORing 1 into the original flags marks the re-run as forced before the flags
                    // are updated for the new call.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    SwitchCallDialogKt.SwitchCallModalDialog(isVisible, onAcceptClick, onCloseClick, composer2, updateChangedFlags);
                }

                @Override
                public Unit invoke(Composer composer2, Integer num) {
                    recompose(composer2, num.intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
