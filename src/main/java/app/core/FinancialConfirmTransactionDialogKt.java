/*
 * Renders a dialog for a transaction that asks whether the user has an issue and offers a report
 * button and a close button, with the transaction drawn as the dialog body. Texts and button
 * colours are read from the financial text accessor and the app theme inside the restart group.
 * They are then passed to the modal dialog host together with the visibility flag and both
 * callbacks. After the group ends, the same arguments are registered so Compose can recompose just
 * this dialog when its inputs change.
 */
package app.core;

import androidx.compose.material.ButtonColors;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import cab.snapp.driver.models.dataAccessLayer.entities.Transaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FinancialConfirmTransactionDialogKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void FinancialConfirmTransactionDialog(boolean isShow, @NotNull final Transaction transaction, @NotNull Function0<Unit> onPositiveButtonClick, @NotNull Function0<Unit> onDismiss, @Nullable Composer composer, int changed) {
        // These checks run before composition starts, so a missing argument fails at the call
        // instead of partway through the group.
        Intrinsics.checkNotNullParameter(transaction, "transaction");
        Intrinsics.checkNotNullParameter(onPositiveButtonClick, "onPositiveButtonClick");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        // Everything read from here until endRestartGroup belongs to this restartable group, and
        // the start and end calls must stay balanced.
        Composer startRestartGroup = composer.startRestartGroup(-1583440040);
        String doYouHaveIssue = FinancialTextsAccessor.getFinancialTexts(startRestartGroup, 0).getDoYouHaveIssue();
        String ifYouHaveAnyIssueYouCanAskFromSupport = FinancialTextsAccessor.getFinancialTexts(startRestartGroup, 0).getIfYouHaveAnyIssueYouCanAskFromSupport();
        String reportIssue = FinancialTextsAccessor.getFinancialTexts(startRestartGroup, 0).getReportIssue();
        // The primary colours style the report action, and the secondary colours below style the
        // close action.
        ButtonColors primary_ro_MJ88 = AppTheme.INSTANCE.getComponents(startRestartGroup, AppTheme.$stable).getButton().primary_ro_MJ88(0L, 0L, 0L, 0L, startRestartGroup, ButtonStyle.$stable << 12, 15);
        String close = FinancialTextsAccessor.getFinancialTexts(startRestartGroup, 0).getClose();
        ButtonColors secondary_ro_MJ88 = AppTheme.INSTANCE.getComponents(startRestartGroup, AppTheme.$stable).getButton().secondary_ro_MJ88(0L, 0L, 0L, 0L, startRestartGroup, ButtonStyle.$stable << 12, 15);
        ButtonStyleSpec buttonStyleSpec = ButtonStyleSpec.INSTANCE;
        // onDismiss fills two of the host's callback slots, so both of them run the same code.
        ModalDialogHost.ModalDialog_7Z53Kfo(null, true, doYouHaveIssue, null, null, 0L, ifYouHaveAnyIssueYouCanAskFromSupport, false, reportIssue, onPositiveButtonClick, null, primary_ro_MJ88, close, secondary_ro_MJ88, onDismiss, null, onDismiss, isShow, buttonStyleSpec, false, false, false, true, null, 0L, false, false, 0.0f, null, true, 0L, false, false, (Function2) ComposableLambdaKt.composableLambda(startRestartGroup, 1422121322, true, new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer2, Integer num) {
                    invoke(composer2, num.intValue());
                    return Unit.INSTANCE;
                }

                @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
                @Composable
                public final void invoke(@Nullable Composer composer2, int i) {
                    // Skips recomposing the body when the composer reports it may skip and the
                    // change flags show no new input.
                    if ((i & 11) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    // transaction is captured from the enclosing call, so the body draws whatever
                    // transaction was passed at that composition.
                    FinancialComponents.FinancialTransactionComponent(transaction, false, null, composer2, 56, 4);
                }
            }), startRestartGroup, (1879048192 & (changed << 21)) | 12582960, ((changed << 21) & 29360128) | ((changed << 3) & 57344) | ((changed << 9) & 3670016) | (ButtonStyleSpec.$stable << 24), 805306752, 3072, 1605927993, 3);
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        // A null scope means nothing read here can invalidate the group, so no restart lambda is
        // registered.
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.updateScope(new ScreenContentLambda(isShow, transaction, onPositiveButtonClick, onDismiss, changed));
    }
}
