/*
 * Holds the captured arguments of one of eleven composable calls and replays that call when
 * Compose invokes it with a Composer. The constructors fill the same three object slots, a boolean
 * and a changed mask, and either fix the kind or take it as a parameter. invoke casts the slots
 * back to the types its branch expects, null-checks most of them, and calls the composable with
 * the Composer and an updated mask. Slot order does not follow argument order, so each kind's
 * mapping must match between its constructor and its branch.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.galdeto.faceid.data.dataSource.model.local.faceTrackModel.FeedbackFace;

import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo;
import cab.snapp.driver.models.dataAccessLayer.entities.Transaction;
import cab.snapp.facialbiometrics.units.liveness.contract.AnalyzedResult;
import cab.snapp.facialbiometrics.units.liveness.contract.FaceDialogErrorType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// One recompose lambda shared by several composables; kind selects which one is invoked.
public final class ScreenContentLambda implements Function2 {
    /**
     * Values 0 to 9 select a case. Any other value, including the 10 set by the sendMessage
     * constructor, falls to the default branch.
     */
    public final int kind;
    /**
     * Untyped slots whose meaning depends on kind; a value of the wrong type for that kind
     * surfaces as ClassCastException only when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * The single boolean argument of every target composable; its position in the call differs by
     * kind.
     */
    public final boolean flag;
    /**
     * Compose changed-flags mask captured at creation; invoke ORs in bit 0 before passing it on.
     */
    public final int changed;

    /**
     * General form: the caller supplies kind and must put values in the slots that branch reads.
     * For kind 0, for example, first is a Modifier, second the moreInfoClick Function0 and third
     * the readySurfaceView Function1.
     */
    public ScreenContentLambda(Object first, Object second, BaseFunction third, boolean flag, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Compose calls this with the Composer and an Integer; the Integer is cast and unboxed, so a
     * value of another type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    Modifier modifier = (Modifier) this.first;
                    Intrinsics.checkNotNullParameter(modifier, "$modifier");
                    Function0 moreInfoClick = (Function0) this.second;
                    Intrinsics.checkNotNullParameter(moreInfoClick, "$moreInfoClick");
                    Function1 readySurfaceView = (Function1) this.third;
                    Intrinsics.checkNotNullParameter(readySurfaceView, "$readySurfaceView");
                    // Example: with changed 6, changed | 1 is 7, and updateChangedFlags adjusts
                    // that before it reaches FaceSnapShotBody; every branch repeats this step.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    FaceSnapShotBodyKt.FaceSnapShotBody(modifier, flag, moreInfoClick, readySurfaceView, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    FavoritePlace favoritePlaceItem = (FavoritePlace) this.first;
                    Intrinsics.checkNotNullParameter(favoritePlaceItem, "$favoritePlaceItem");
                    // For kind 1, third holds the click handler and second the long-click handler,
                    // the layout the FavoritePlace constructor writes.
                    Function1 onItemClicked = (Function1) this.third;
                    Intrinsics.checkNotNullParameter(onItemClicked, "$onItemClicked");
                    Function0 onItemLongedClicked = (Function0) this.second;
                    Intrinsics.checkNotNullParameter(onItemLongedClicked, "$onItemLongedClicked");
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    FavoritePlaceItemViewKt.FavoritePlaceItemView(favoritePlaceItem, flag, onItemClicked, onItemLongedClicked, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    Transaction transaction = (Transaction) this.first;
                    Intrinsics.checkNotNullParameter(transaction, "$transaction");
                    Function0 onPositiveButtonClick = (Function0) this.second;
                    Intrinsics.checkNotNullParameter(onPositiveButtonClick, "$onPositiveButtonClick");
                    Function0 onDismiss = (Function0) this.third;
                    Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // Here flag comes first, ahead of the transaction.
                    FinancialConfirmTransactionDialogKt.FinancialConfirmTransactionDialog(flag, transaction, onPositiveButtonClick, onDismiss, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // For this kind, third carries data and not a function. first is cast to
                    // FeedbackFace with no null check, so it may be null.
                    AnalyzedResult analyzedResult = (AnalyzedResult) this.third;
                    Intrinsics.checkNotNullParameter(analyzedResult, "$analyzedResult");
                    Function0 onDismiss = (Function0) this.second;
                    Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    FinishingAnalyzedDialogKt.FinishingAnalyzedDialog(flag, (FeedbackFace) this.first, analyzedResult, onDismiss, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    InRideOfferUiState uiState = (InRideOfferUiState) this.first;
                    Intrinsics.checkNotNullParameter(uiState, "$uiState");
                    Function0 onAcceptRide = (Function0) this.second;
                    Intrinsics.checkNotNullParameter(onAcceptRide, "$onAcceptRide");
                    Function0 onChangeStatusCollapseClick = (Function0) this.third;
                    Intrinsics.checkNotNullParameter(onChangeStatusCollapseClick, "$onChangeStatusCollapseClick");
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // flag sits third in this call, between the two callbacks.
                    InRideOfferScreenKt.InRideOfferScreen(uiState, onAcceptRide, flag, onChangeStatusCollapseClick, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    IncentivesState incentivesState = (IncentivesState) this.first;
                    Intrinsics.checkNotNullParameter(incentivesState, "$incentivesState");
                    Function0 onTryAgain = (Function0) this.second;
                    Intrinsics.checkNotNullParameter(onTryAgain, "$onTryAgain");
                    Function0 onBackPressed = (Function0) this.third;
                    Intrinsics.checkNotNullParameter(onBackPressed, "$onBackPressed");
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // flag is passed after both callbacks.
                    IncentiveHistoryScreenKt.IncentiveHistoryScreen(incentivesState, onTryAgain, onBackPressed, flag, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    LivenessUiState livenessUiState = (LivenessUiState) this.first;
                    Intrinsics.checkNotNullParameter(livenessUiState, "$livenessUiState");
                    Function1 startLiveness = (Function1) this.third;
                    Intrinsics.checkNotNullParameter(startLiveness, "$startLiveness");
                    // For this kind, second holds a FaceDialogErrorType value and not a function.
                    FaceDialogErrorType isShowFaceDialogErrorMessages = (FaceDialogErrorType) this.second;
                    Intrinsics.checkNotNullParameter(isShowFaceDialogErrorMessages, "$isShowFaceDialogErrorMessages");
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    LivenessBodyKt.LivenessBody(livenessUiState, startLiveness, isShowFaceDialogErrorMessages, flag, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    OptionItem item = (OptionItem) this.first;
                    Intrinsics.checkNotNullParameter(item, "$item");
                    Function1 onOptionSelected = (Function1) this.third;
                    Intrinsics.checkNotNullParameter(onOptionSelected, "$onOptionSelected");
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // second is cast to OptionItem and passed with no null check, so unlike item
                    // it may be null.
                    OptionItemRowKt.OptionItemRow(item, (OptionItem) this.second, onOptionSelected, flag, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    Modifier modifier = (Modifier) this.first;
                    Intrinsics.checkNotNullParameter(modifier, "$modifier");
                    Function0 onBackButtonClick = (Function0) this.second;
                    // The strings in these checks are the composable's parameter names and appear
                    // in the exception message when a value is null.
                    Intrinsics.checkNotNullParameter(onBackButtonClick, "$onRatingErrorOccurredBackButtonClick");
                    Function0 onRetryButtonClick = (Function0) this.third;
                    Intrinsics.checkNotNullParameter(onRetryButtonClick, "$onRatingErrorOccurredRetryButtonClick");
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    RatingReportErrorKt.RatingReportError(modifier, flag, onBackButtonClick, onRetryButtonClick, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    Function0 onSupportButtonClicks = (Function0) this.second;
                    Intrinsics.checkNotNullParameter(onSupportButtonClicks, "$onSupportButtonClicks");
                    Function1 onRideCodeLongClick = (Function1) this.third;
                    Intrinsics.checkNotNullParameter(onRideCodeLongClick, "$onRideCodeLongClick");
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // first is cast to RideHistoryInfo inline with no null check.
                    RideTimeAndCodeInformationKt.RideTimeAndCodeInformation((RideHistoryInfo) this.first, flag, onSupportButtonClicks, onRideCodeLongClick, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Reached for kind 10 and for any kind above 9; a slot of the wrong type fails
                    // these casts.
                    Function1 sendMessage = (Function1) this.third;
                    Intrinsics.checkNotNullParameter(sendMessage, "$sendMessage");
                    LazyListState lazyListState = (LazyListState) this.first;
                    Intrinsics.checkNotNullParameter(lazyListState, "$lazyListState");
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // second is passed as a boxed Integer with no null check, so it may be null.
                    SendMessageViewKt.SendMessageView(sendMessage, flag, lazyListState, (Integer) this.second, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * General constructor where second must be a Function0; kind again selects the branch.
     */
    public ScreenContentLambda(Object first, boolean flag, Function0 second, BaseFunction third, int changed, int kind) {
        // Differs from the first general constructor only in parameter order, so the boolean's
        // position tells the two apart at the call site.
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    public ScreenContentLambda(FavoritePlace favoritePlace, boolean z, Function1 function1, Function0 resultSupplier, int i) {
        // Fixes kind 1. The long-click Function0 goes to second and the click Function1 to third,
        // the layout that case 1 reads back.
        this.kind = 1;
        this.first = favoritePlace;
        this.flag = z;
        this.third = function1;
        this.second = resultSupplier;
        this.changed = i;
    }

    public ScreenContentLambda(Function1 sendMessage, boolean flag, LazyListState lazyListState, Integer second, int changed) {
        // Kind 10 has no case of its own, so invoke handles it in the default branch;
        // lazyListState goes to first and the Integer to second.
        this.kind = 10;
        this.third = sendMessage;
        this.flag = flag;
        this.first = lazyListState;
        this.second = second;
        this.changed = changed;
    }

    public ScreenContentLambda(InRideOfferUiState uiState, Function0 onAcceptRide, boolean flag, Function0 onChangeStatusCollapseClick, int changed) {
        // Fixes kind 4, with slots in the same order as the InRideOfferScreen arguments apart from
        // flag.
        this.kind = 4;
        this.first = uiState;
        this.second = onAcceptRide;
        this.flag = flag;
        this.third = onChangeStatusCollapseClick;
        this.changed = changed;
    }

    public ScreenContentLambda(LivenessUiState livenessUiState, Function1 startLiveness, FaceDialogErrorType errorType, boolean flag, int changed) {
        // Fixes kind 6: the error type goes to second and startLiveness to third, the reverse of
        // their argument order.
        this.kind = 6;
        this.first = livenessUiState;
        this.third = startLiveness;
        this.second = errorType;
        this.flag = flag;
        this.changed = changed;
    }

    public ScreenContentLambda(boolean flag, FeedbackFace feedbackFace, AnalyzedResult analyzedResult, Function0 onDismiss, int changed) {
        // Fixes kind 3: analyzedResult goes to third and onDismiss to second, the reverse of their
        // argument order.
        this.kind = 3;
        this.flag = flag;
        this.first = feedbackFace;
        this.third = analyzedResult;
        this.second = onDismiss;
        this.changed = changed;
    }

    public ScreenContentLambda(boolean flag, Transaction transaction, Function0 onPositiveButtonClick, Function0 onDismiss, int changed) {
        // Fixes kind 2; after flag, the slots follow the argument order of
        // FinancialConfirmTransactionDialog.
        this.kind = 2;
        this.flag = flag;
        this.first = transaction;
        this.second = onPositiveButtonClick;
        this.third = onDismiss;
        this.changed = changed;
    }
}
