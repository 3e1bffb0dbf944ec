/*
 * Two-argument Compose callback that re-invokes one composable, chosen by caseIndex. It passes
 * that composable the captured click callback, the Composer received as the first argument and the
 * stored changed flags with bit 0 set. There are nineteen branches: indices 0 to 17 each map to a
 * specific screen element, and every other value falls to TicketFooter. Each branch null-checks
 * the callback first and returns Unit.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenContentLambda2 implements Function2 {
    /**
     * Selects the composable in invoke; it is fixed at construction, so one instance always
     * renders the same element.
     */
    public final int caseIndex;
    /**
     * The changed mask recorded for the composable call; invoke ORs in 1 before passing it on, so
     * the stored value itself is never modified.
     */
    public final int changedFlags;
    /**
     * Forwarded unchanged as the composable's only non-Compose argument; each branch rejects null
     * and names the parameter differently in its exception message.
     */
    public final Function0 callback;

    /**
     * Argument order differs from field order: the callback comes first and caseIndex last.
     */
    public ScreenContentLambda2(Function0 callback, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.caseIndex;
        // The first argument must be a Composer and the second an Integer; the integer is unboxed
        // but unused, because the flags passed on come from the constructor instead.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Example: caseIndex 9 with changedFlags 6 calls ManualScreen with updateChangedFlags(7),
        // since 6 | 1 is 7.
        switch (i) {
            case 0: {
                Function0 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$onBackButtonClick");
                // Setting bit 0 of the changed mask is the Compose convention that forces the
                // composable to run again instead of being skipped; updateChangedFlags then
                // adjusts the mask for the runtime.
                BackButtonHeaderKt.BackButtonHeader(callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$editOnClick");
                ButtonSucceedDialogKt.ButtonSucceedDialog(callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            // Index 2 takes the same kind of back callback as index 0 but renders CallBackView
            // rather than BackButtonHeader.
            case 2: {
                Function0 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$onBackButtonClick");
                CallBackViews.CallBackView(callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                Function0 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$onBackClick");
                ChatPopUpSheetContentKt.ChatPopUpSheetHeader(callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                Function0 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$onConfirmEditPhoneNumber");
                EditPhoneNumberDialogKt.EditPhoneNumberDialog(callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                Function0 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$captureImage");
                FaceCaptureComposeKt.captureButton(callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                Function0 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$onSecondaryAddCardClick");
                FinancialNoDebitCardKt.FinancialNoDebitCardComponent(callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                Function0 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$onClick");
                FavoritePlaceDialogKt.FavoritePlaceDialogButton(callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            // Indices 7 and 8 both name their callback onClick in the null-check message, so that
            // message alone does not tell the two branches apart.
            case 8: {
                Function0 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$onClick");
                IncentiveFooterKt.IncentiveFooter(callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                Function0 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$onConfirmClick");
                ManualScreenKt.ManualScreen(callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            // Indices 10, 11 and 12 all render states from PerformanceReportScreens: no ride this
            // month, an error with retry, and no ride today.
            case 10: {
                Function0 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$onDetailButtonClick");
                PerformanceReportScreens.OnNoRideInMonthState(callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 11: {
                Function0 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$onRetry");
                PerformanceReportScreens.OnErrorState(callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                Function0 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$onDetailButtonClick");
                PerformanceReportScreens.OnNoRideTodayState(callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                Function0 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$onCloseButtonClick");
                PostRideHeaderKt.PostRideHeader(callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                Function0 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$dismissRequest");
                FirstTimeCardDialogKt.ShowFirstTimeCardDialog(callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                Function0 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$onOkayClick");
                SuccessScreenKt.SuccessScreen(callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 16: {
                Function0 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$searchFieldClick");
                SupportSearchFieldKt.SupportSearchField(callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 17: {
                Function0 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$confirmClick");
                TechProblemComposables.TechProblemScreen(callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            // Reached by 18 and by any index outside 0 to 17, negatives included, so an unexpected
            // caseIndex renders TicketFooter instead of failing.
            default: {
                Function0 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$ticketingClick");
                TicketFooterKt.TicketFooter(callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
