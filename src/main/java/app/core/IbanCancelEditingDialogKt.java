/*
 * Draws, as a Compose function, the dialog that asks whether to stop editing an IBAN. It loads
 * four string resources, caches a cancel-edit function reference and two callbacks in the
 * composer's remembered slots, and passes them to ModalDialog, whose visibility follows the flag
 * in uiState. The $changed bits decide which parameters are compared. When none changed and the
 * composer allows skipping, the body is skipped. A restart lambda is registered at the end so the
 * function can be recomposed with the same arguments.
 */
package app.core;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.res.StringResources_androidKt;

import cab.snapp.driver.financial.R$string;

import kotlin.Unit;
import kotlin.reflect.KFunction;

public final class IbanCancelEditingDialogKt {
    /**
     * A dialog to show the confirmation to cancel editing IBAN. The dialog is shown while the UI state asks for it.
     *
     * @param uiState                            The UI state of the IBAN card.
     * @param cancelEdit                         The function to call when the user confirms to cancel editing the
     *                                           IBAN.
     * @param showCancelEditingIBanConfirmation  The function to call to show or hide the dialog.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void ShowCancelEditingIBanConfirmation(IbanUiState uiState, final Function0<Unit> cancelEdit,
            final Function1<? super Boolean, Unit> showCancelEditingIBanConfirmation, Composer $composer, int $changed) {
        int i4;
        int i;
        Intrinsics.checkNotNullParameter(uiState, "uiState");
        Intrinsics.checkNotNullParameter(cancelEdit, "cancelEdit");
        Intrinsics.checkNotNullParameter(showCancelEditingIBanConfirmation, "showCancelEditingIBanConfirmation");
        // Opens a restart group with a fixed key; it is closed by endRestartGroup below on both
        // the draw path and the skip path.
        Composer $composer2 = $composer.startRestartGroup(1832081028);
        int i2 = $changed;
        // Each parameter owns a 3-bit slot in $changed; uiState's is mask 14. If the caller left
        // it unset, the composer compares the value: 4 means changed and 2 unchanged. For example,
        // an unchanged uiState with $changed 0 gives i = 2.
        if ((i2 & 14) == 0) {
            if ($composer2.changed(uiState)) {
                i4 = 4;
            } else {
                i4 = 2;
            }
            i = i4 | i2;
        } else {
            i = i2;
        }
        // Same check for cancelEdit in slot mask 112, compared by instance: 32 means changed and
        // 16 unchanged.
        if ((i2 & 112) == 0) {
            if ($composer2.changedInstance(cancelEdit)) {
                i = i | 32;
            } else {
                i = i | 16;
            }
        }
        // Same check for the show/hide callback in slot mask 896: 256 means changed and 128
        // unchanged.
        if ((i2 & 896) == 0) {
            if ($composer2.changedInstance(showCancelEditingIBanConfirmation)) {
                i = i | 256;
            } else {
                i = i | 128;
            }
        }
        // Mask 731 keeps the force bit and the low two bits of each slot, and 146 means all three
        // slots are unchanged. Example: i = 2|16|128 = 146, so the body is skipped if the composer
        // is skipping. If cancelEdit changed, i = 2|32|128 = 162, which masks to 130, so the
        // dialog is redrawn.
        if ((i & 731) != 146 || !$composer2.getSkipping()) {
            String tit = StringResources_androidKt.stringResource(R$string.iban_cancel_editing_dialog_title, $composer2, 0);
            String inf = StringResources_androidKt.stringResource(R$string.iban_cancel_editing_dialog_body, $composer2, 0);
            String dis = StringResources_androidKt.stringResource(R$string.iban_cancel_editing_dialog_dismiss, $composer2, 0);
            String con = StringResources_androidKt.stringResource(R$string.iban_cancel_editing_dialog_action, $composer2, 0);
            // The function reference is rebuilt only when cancelEdit changed (slot value 32) or
            // nothing is stored yet, so ModalDialog gets the same callback object across
            // recompositions.
            $composer2.startReplaceableGroup(-1967162624);
            boolean invalid$iv = (i & 112) == 32;
            Object it$iv = $composer2.rememberedValue();
            if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                // Function reference to cancelEdit.invoke()
                final class CancelEditReference extends FunctionReferenceImpl implements Function0 {
                    @Override
                    public Object invoke() {
                        invokeReceiver();
                        return Unit.INSTANCE;
                    }

                    /**
                     * Casts the bound receiver back to Function0 and calls it; invoke() above then
                     * returns Unit whatever the receiver produced.
                     */
                    public final void invokeReceiver() {
                        ((Function0) receiver).invoke();
                    }

                    public CancelEditReference(int arity, Object receiver, Class owner, String name, String signature,
                            int flags) {
                        super(arity, receiver, owner, name, signature, flags);
                    }
                }
                // Binds cancelEdit as the receiver; arity 0 and the "invoke" name and signature
                // describe the reference for reflection.
                CancelEditReference reference$iv = new CancelEditReference(0, cancelEdit, Function0.class, "invoke",
                        "invoke()Ljava/lang/Object;", 0);
                $composer2.updateRememberedValue(reference$iv);
                it$iv = reference$iv;
            }
            KFunction onCancelEdit = (KFunction) it$iv;
            $composer2.endReplaceableGroup();
            // The dialog is shown only while this flag in the UI state is true.
            boolean showCancelEditIban = uiState.getShowCancelEditingIBanConfirmation();
            ModalDialogSettings.ButtonStyleSpec buttonStyleSpec = ModalDialogSettings.ButtonStyleSpec.INSTANCE;
            Function0 onCancelEditAction = (Function0) onCancelEdit;
            $composer2.startReplaceableGroup(-1967160907);
            // i2 now holds only the callback's slot, so both lambdas below are rebuilt exactly
            // when showCancelEditingIBanConfirmation changed or when no value is cached yet.
            i2 = i & 896;
            boolean invalid$iv2 = i2 == 256;
            Object it$iv2 = $composer2.rememberedValue();
            if (invalid$iv2 || it$iv2 == Composer.Companion.getEmpty()) {
                // Both lambdas wrap the same show/hide callback and differ only in the integer tag
                // (7 here, 8 below); they go to different dismiss parameters of ModalDialog.
                it$iv2 = new ConfirmationLambda(showCancelEditingIBanConfirmation, 7);
                $composer2.updateRememberedValue(it$iv2);
            }
            Function0 onDismissReq = (Function0) it$iv2;
            $composer2.endReplaceableGroup();
            $composer2.startReplaceableGroup(-1967157035);
            boolean invalid$iv3 = i2 == 256;
            Object it$iv3 = $composer2.rememberedValue();
            if (invalid$iv3 || it$iv3 == Composer.Companion.getEmpty()) {
                it$iv3 = new ConfirmationLambda(showCancelEditingIBanConfirmation, 8);
                $composer2.updateRememberedValue(it$iv3);
            }
            Function0 onDismiss = (Function0) it$iv3;
            $composer2.endReplaceableGroup();
            // Passes the title, body, action and dismiss texts, the cancel-edit reference, both
            // dismiss lambdas, the visibility flag and the button style. The trailing integers are
            // Compose change and default masks for ModalDialog's parameters.
            ModalDialogKt.ModalDialog_7Z53Kfo(null, false, tit, null, null, 0L, inf, false, con, onCancelEditAction, null, null, dis, null, onDismissReq, null, onDismiss, showCancelEditIban, buttonStyleSpec, false, false, false, false, null, 0L, false, false, 0.0f, null, false, 0L, false, false, ComposableSingletons$IbanCancelEditingDialogKt.INSTANCE.getLambda_1$financial_ProdRelease(), $composer2, 12582912, ModalDialogSettings.ButtonStyleSpec.$stable << 24, 0, 3072, 2147003451, 3);
        } else {
            // No parameter changed and skipping is allowed, so the previous output for this group
            // is kept.
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        // endRestartGroup returns null when there is no scope to restart. Otherwise the lambda
        // re-invokes this function with the same arguments and the original $changed.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RecomposeLambda(uiState, cancelEdit, showCancelEditingIBanConfirmation, $changed, 12));
        }
    }
}
