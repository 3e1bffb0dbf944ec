/*
 * Replays one of ten composable calls, chosen by caseIndex, using the two stored arguments and the
 * stored changed flags. invoke receives the Composer and a boxed Integer changed value. It unboxes
 * that value but never uses it. Every branch instead passes this.changedFlags with its lowest bit
 * set, run through Compose's updateChangedFlags. Each branch casts arg1 and arg2 to the types its
 * composable expects, so an instance built with a mismatched caseIndex fails with
 * ClassCastException only when it is invoked. Every branch returns Unit.INSTANCE.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo;
import cab.snapp.driver.settings.publics.NightModeEnum;

import java.util.List;

import kotlin.Unit;

public final class ComposeLambda2 implements Function2 {

    /**
     * Values 0 through 8 select their own case. Any other value, negative or larger, falls through
     * to the tooltip Tip branch.
     */
    public final int caseIndex;
    public final Object arg1;
    public final Object arg2;
    public final int changedFlags;

    /**
     * The parameter order is flags, then case, then both arguments, which differs from the field
     * order. Swapping the two ints selects a different branch without any error whenever the flag
     * value happens to lie between 0 and 8.
     */
    public ComposeLambda2(int changedFlags, int caseIndex, Object arg1, Object arg2) {
        this.caseIndex = caseIndex;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int caseIndex = this.caseIndex;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        switch (caseIndex) {
            case 0: {
                RideHistoryInfo rideItem = (RideHistoryInfo) this.arg1;
                RideHistoryUiState uiState = (RideHistoryUiState) this.arg2;
                // Example: with changedFlags 6, the value handed to updateChangedFlags is 6 | 1 =
                // 7. Every branch uses this same expression.
                RideItemKt.RideItem(rideItem, uiState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                NightModeEnum nightMode = (NightModeEnum) this.arg1;
                Function1 onNightModeClick = (Function1) this.arg2;
                SettingsScreenKt.NightModeOptions(nightMode, onNightModeClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                IbanUiState uiState = (IbanUiState) this.arg1;
                Function0 ibanChangeConfirm = (Function0) this.arg2;
                IbanChangeDialogsKt.ShowIbanChangedSucceedDialog(uiState, ibanChangeConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                SignupConfirmUiState uiState = (SignupConfirmUiState) this.arg1;
                Function0 submitClick = (Function0) this.arg2;
                SignupConfirmKt.SignupConfirmScreen(uiState, submitClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                Function1 onActiveTicketItemClicked = (Function1) this.arg1;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Unlike the other branches, the callback is arg1 and the List is arg2, matching
                // the parameter order of SupportActiveTicketScreen.
                SupportActiveTicketScreenKt.SupportActiveTicketScreen(onActiveTicketItemClicked, (List) this.arg2, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                SupportActiveTicketUiState uiState = (SupportActiveTicketUiState) this.arg1;
                Function0 resetShowMessage = (Function0) this.arg2;
                SupportActiveTicketScreenKt.ActiveTicketMessages(uiState, resetShowMessage, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                SupportSubcategoryDetailUiState uiState = (SupportSubcategoryDetailUiState) this.arg1;
                Function0 dismissToast = (Function0) this.arg2;
                SupportScreensKt.ShowErrorSnackbar(uiState, dismissToast, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                SupportSubmitTicketUiState uiState = (SupportSubmitTicketUiState) this.arg1;
                Function0 resetShowMessage = (Function0) this.arg2;
                SupportSubmitTicketScreenKt.SubmitTicketSnackbars(uiState, resetShowMessage, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                SupportTicketingChatUiState uiState = (SupportTicketingChatUiState) this.arg1;
                Function0 resetShowMessage = (Function0) this.arg2;
                SupportChatComposables.TicketingChatMessages(uiState, resetShowMessage, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            // A bad caseIndex lands here and renders a Tip rather than failing at the switch. It
            // still throws if the arguments are not a TooltipLayout and a BubbleStyleState.
            default: {
                TooltipLayout anchorEdge = (TooltipLayout) this.arg1;
                BubbleStyleState tooltipStyle = (BubbleStyleState) this.arg2;
                DpMath.Tip(anchorEdge, tooltipStyle, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
