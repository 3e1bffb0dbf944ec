/*
 * Packs twenty-two different callbacks into one Function2 class. lambdaId picks the branch, and
 * three captured objects plus one captured int supply the arguments. Branch 7 treats the invoke
 * arguments as a DialogItem and a String and forwards a list-item choice. Every other branch
 * treats them as a Composer and a boxed int, null-checks its captured values, and calls one UI
 * function with them and the composer. The constructors differ in which slot each argument lands
 * in, so the slot a branch reads must match the constructor that built the instance.
 */
package app.core;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import cab.snapp.driver.models.dataAccessLayer.entities.notification.NotificationCenterItem;
import cab.snapp.driver.support.units.supportTicketChat.FeedbackStatus;

import java.util.List;

import kotlin.Unit;

public final class ComposeLambda implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 20 each have their own case, and any other value,
     * negative ones included, falls to the tooltip branch.
     */
    public final int lambdaId;
    /**
     * The three slots have no fixed type; each branch casts them to what it needs, so a slot
     * holding the wrong type throws ClassCastException when that branch runs.
     */
    public final Object capturedArg1;
    public final Object capturedArg2;
    public final Object capturedArg3;
    /**
     * Composer branches set its lowest bit and pass it through updateChangedFlags; branch 7 boxes
     * it as the second argument to onValueChange.
     */
    public final int capturedInt;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Each case returns Unit, so callers get the same result whichever branch runs.
        switch (lambdaId) {
            // Calls ShowSnackbar on the EditCarSpecsView held in slot 1, with the message from
            // slot 2 and the dismiss callback from slot 3. A null in any of the three throws
            // before the call.
            case 0: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                EditCarSpecsView editCarSpecsView = (EditCarSpecsView) this.capturedArg1;
                Intrinsics.checkNotNullParameter(editCarSpecsView, "$tmp0_rcvr");
                String $errorMessage = (String) this.capturedArg2;
                Function0 $onDismissError = (Function0) this.capturedArg3;
                Intrinsics.checkNotNullParameter($errorMessage, "$message");
                Intrinsics.checkNotNullParameter($onDismissError, "$shownError");
                // Setting the lowest bit changes only even values: a captured 6 becomes 7, while 7
                // stays 7.
                editCarSpecsView.ShowSnackbar($errorMessage, $onDismissError, composer, RecomposeScopeImplKt.updateChangedFlags(this.capturedInt | 1));
                return Unit.INSTANCE;
            }
            // Slot 3 holds the back callback and slot 2 the edit callback, and the screen receives
            // them in that order. The first constructor stores its Function0 parameter in slot 3
            // and its third parameter in slot 2.
            case 1: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                EditVehicleInfoUiState uiState = (EditVehicleInfoUiState) this.capturedArg1;
                Function0 onBackFunction = (Function0) this.capturedArg3;
                Function0 onEditCarSpecsFunction = (Function0) this.capturedArg2;
                Intrinsics.checkNotNullParameter(uiState, "$uiState");
                Intrinsics.checkNotNullParameter(onBackFunction, "$onBackFunction");
                Intrinsics.checkNotNullParameter(onEditCarSpecsFunction, "$onEditCarSpecsFunction");
                EditVehicleInfoScreenKt.EditVehicleInfoScreen(uiState, onBackFunction, onEditCarSpecsFunction, composer, RecomposeScopeImplKt.updateChangedFlags(this.capturedInt | 1));
                return Unit.INSTANCE;
            }
            // Thumbs-down comes from slot 3 and thumbs-up from slot 2, and HelpFooter receives
            // thumbs-down first.
            case 2: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                SupportSubcategoryDetailUiState uiState = (SupportSubcategoryDetailUiState) this.capturedArg1;
                Function0 thumbsDownClick = (Function0) this.capturedArg3;
                Function0 thumbsUpClick = (Function0) this.capturedArg2;
                Intrinsics.checkNotNullParameter(uiState, "$uiState");
                Intrinsics.checkNotNullParameter(thumbsDownClick, "$thumbsDownClick");
                Intrinsics.checkNotNullParameter(thumbsUpClick, "$thumbsUpClick");
                HelpFooterKt.HelpFooter(uiState, thumbsDownClick, thumbsUpClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.capturedInt | 1));
                return Unit.INSTANCE;
            }
            // The modifier comes first, then the accept and reject items in slot order.
            case 3: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                Modifier modifier = (Modifier) this.capturedArg1;
                CallActionItem acceptCall = (CallActionItem) this.capturedArg2;
                CallActionItem rejectCall = (CallActionItem) this.capturedArg3;
                Intrinsics.checkNotNullParameter(modifier, "$modifier");
                Intrinsics.checkNotNullParameter(acceptCall, "$acceptCall");
                Intrinsics.checkNotNullParameter(rejectCall, "$rejectCall");
                IncomingCallActionsComposables.IncomingCallActionsView(modifier, acceptCall, rejectCall, composer, RecomposeScopeImplKt.updateChangedFlags(this.capturedInt | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                // startLiveness is a one-argument function, unlike livenessDone, which takes none;
                // both must be non-null.
                LivenessUiState livenessUiState = (LivenessUiState) this.capturedArg1;
                Function1 startLiveness = (Function1) this.capturedArg2;
                Function0 livenessDone = (Function0) this.capturedArg3;
                Intrinsics.checkNotNullParameter(livenessUiState, "$livenessUiState");
                Intrinsics.checkNotNullParameter(startLiveness, "$startLiveness");
                Intrinsics.checkNotNullParameter(livenessDone, "$livenessDone");
                LivenessScreenKt.LivenessScreen(livenessUiState, startLiveness, livenessDone, composer, RecomposeScopeImplKt.updateChangedFlags(this.capturedInt | 1));
                return Unit.INSTANCE;
            }
            // Branches 5 and 6 share slot 1 (the notification item) and slot 3 (the one-argument
            // click handler). Branch 5 reads a driver-name String from slot 2, while branch 6
            // reads a State.
            case 5: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                NotificationCenterItem messageItem = (NotificationCenterItem) this.capturedArg1;
                String driverName = (String) this.capturedArg2;
                Function1 onMessageItemClick = (Function1) this.capturedArg3;
                Intrinsics.checkNotNullParameter(messageItem, "$messageItem");
                Intrinsics.checkNotNullParameter(driverName, "$driverName");
                Intrinsics.checkNotNullParameter(onMessageItemClick, "$onMessageItemClick");
                MessageItemComposables.MessageItem(messageItem, driverName, onMessageItemClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.capturedInt | 1));
                return Unit.INSTANCE;
            }
            // Here slot 2 must be a Compose State rather than a String, and RowMessage receives it
            // unread.
            case 6: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                NotificationCenterItem messageItem = (NotificationCenterItem) this.capturedArg1;
                State uiState = (State) this.capturedArg2;
                Function1 onMessageItemClick = (Function1) this.capturedArg3;
                Intrinsics.checkNotNullParameter(messageItem, "$messageItem");
                Intrinsics.checkNotNullParameter(uiState, "$uiState");
                Intrinsics.checkNotNullParameter(onMessageItemClick, "$onMessageItemClick");
                MessageItemComposables.RowMessage(messageItem, uiState, onMessageItemClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.capturedInt | 1));
                return Unit.INSTANCE;
            }
            // The only branch not driven by a Composer.
            case 7: {
                // arg1 must be a DialogItem and arg2 a String. Both are null-checked after the
                // three captured slots.
                DialogItem formPairValue = (DialogItem) arg1;
                String value = (String) arg2;
                Function2 $onListItemClick = (Function2) this.capturedArg1;
                TextDialogField $itemTextDialogField = (TextDialogField) this.capturedArg2;
                Function2 $onValueChange = (Function2) this.capturedArg3;
                Intrinsics.checkNotNullParameter($onListItemClick, "$onListItemClick");
                Intrinsics.checkNotNullParameter($itemTextDialogField, "$itemTextDialogField");
                Intrinsics.checkNotNullParameter($onValueChange, "$onValueChange");
                Intrinsics.checkNotNullParameter(formPairValue, "formPairValue");
                Intrinsics.checkNotNullParameter(value, "value");
                // The list-item callback runs first, then the field takes the chosen item as its
                // value, so onValueChange sees the updated field. capturedInt is boxed as its
                // second argument, for example 3 becomes Integer 3.
                $onListItemClick.invoke(formPairValue, value);
                $itemTextDialogField.setValue(formPairValue);
                $onValueChange.invoke($itemTextDialogField, Integer.valueOf(this.capturedInt));
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                ButtonField buttonField = (ButtonField) this.capturedArg1;
                // The Boolean in slot 2 is not null-checked, so a null reaches ItemButtonField
                // unchanged.
                Boolean buttonEnabled = (Boolean) this.capturedArg2;
                Function0 onSubmitClick = (Function0) this.capturedArg3;
                Intrinsics.checkNotNullParameter(buttonField, "$buttonField");
                Intrinsics.checkNotNullParameter(onSubmitClick, "$onSubmitClick");
                ItemButtonFieldKt.ItemButtonField(buttonField, buttonEnabled, onSubmitClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.capturedInt | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                // All three slots are checked, and icon, label and click handler are passed in
                // slot order.
                Painter icon = (Painter) this.capturedArg1;
                String label = (String) this.capturedArg2;
                Function0 onClick = (Function0) this.capturedArg3;
                Intrinsics.checkNotNullParameter(icon, "$icon");
                Intrinsics.checkNotNullParameter(label, "$label");
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                PostRideActionButtonKt.PostRideActionButton(icon, label, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.capturedInt | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                // Unlike branch 9, slot 3 here is a second String (the message) rather than a
                // callback.
                Painter icon = (Painter) this.capturedArg1;
                String title = (String) this.capturedArg2;
                String message = (String) this.capturedArg3;
                Intrinsics.checkNotNullParameter(icon, "$icon");
                Intrinsics.checkNotNullParameter(title, "$title");
                Intrinsics.checkNotNullParameter(message, "$message");
                RootDialogBody.RootDialogCommonBody(icon, title, message, composer, RecomposeScopeImplKt.updateChangedFlags(this.capturedInt | 1));
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                // Both callbacks come from slots 1 and 2 and the state from slot 3, the reverse of
                // the state-first layout in branch 12.
                Function1 onChooseBankName = (Function1) this.capturedArg1;
                Function1 openBankList = (Function1) this.capturedArg2;
                IbanUiState uiState = (IbanUiState) this.capturedArg3;
                Intrinsics.checkNotNullParameter(onChooseBankName, "$onChooseBankName");
                Intrinsics.checkNotNullParameter(openBankList, "$openBankList");
                Intrinsics.checkNotNullParameter(uiState, "$uiState");
                BankListDialogKt.ShowBankListDialog(onChooseBankName, openBankList, uiState, composer, RecomposeScopeImplKt.updateChangedFlags(this.capturedInt | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                // The cancel callback from slot 3 is passed before the confirmation function from
                // slot 2.
                IbanUiState uiState = (IbanUiState) this.capturedArg1;
                Function0 cancelEdit = (Function0) this.capturedArg3;
                Function1 showCancelEditingIBanConfirmation = (Function1) this.capturedArg2;
                Intrinsics.checkNotNullParameter(uiState, "$uiState");
                Intrinsics.checkNotNullParameter(cancelEdit, "$cancelEdit");
                Intrinsics.checkNotNullParameter(showCancelEditingIBanConfirmation, "$showCancelEditingIBanConfirmation");
                IbanCancelEditingDialogKt.ShowCancelEditingIBanConfirmation(uiState, cancelEdit, showCancelEditingIBanConfirmation, composer, RecomposeScopeImplKt.updateChangedFlags(this.capturedInt | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                // Slot 1 is the ColumnScope passed as the first argument, ahead of the web view
                // state and navigator.
                ColumnScope columnScope = (ColumnScope) this.capturedArg1;
                WebViewState webViewState = (WebViewState) this.capturedArg2;
                WebViewNavigator navigator = (WebViewNavigator) this.capturedArg3;
                Intrinsics.checkNotNullParameter(columnScope, "$this_WebViewPage");
                Intrinsics.checkNotNullParameter(webViewState, "$webViewState");
                Intrinsics.checkNotNullParameter(navigator, "$navigator");
                WebViewPageKt.WebViewPage(columnScope, webViewState, navigator, composer, RecomposeScopeImplKt.updateChangedFlags(this.capturedInt | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                // The receiver is null-checked right after its cast, so a null receiver throws
                // before slots 2 and 3 are read.
                SupportTicketContainer supportTicketContainer = (SupportTicketContainer) this.capturedArg1;
                Intrinsics.checkNotNullParameter(supportTicketContainer, "$tmp3_rcvr");
                SupportCloseTicketUiState uiState = (SupportCloseTicketUiState) this.capturedArg2;
                Function0 dismissToast = (Function0) this.capturedArg3;
                Intrinsics.checkNotNullParameter(uiState, "$uiState");
                Intrinsics.checkNotNullParameter(dismissToast, "$dismissToast");
                supportTicketContainer.showErrorSnackbar(uiState, dismissToast, composer, RecomposeScopeImplKt.updateChangedFlags(this.capturedInt | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                SupportCloseTicketUiState uiState = (SupportCloseTicketUiState) this.capturedArg1;
                Function1 onClosedTicketItemClick = (Function1) this.capturedArg2;
                Function0 onCloseButtonClick = (Function0) this.capturedArg3;
                Intrinsics.checkNotNullParameter(uiState, "$uiState");
                Intrinsics.checkNotNullParameter(onClosedTicketItemClick, "$onClosedTicketItemClick");
                Intrinsics.checkNotNullParameter(onCloseButtonClick, "$onCloseButtonClick");
                // The close-button callback from slot 3 is passed ahead of the item-click function
                // from slot 2, so the call order differs from the slot order.
                SupportCloseTicketScreenKt.SupportCloseTicketScreen(uiState, onCloseButtonClick, onClosedTicketItemClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.capturedInt | 1));
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                SupportMessageUiState state = (SupportMessageUiState) this.capturedArg1;
                Function0 onCallClick = (Function0) this.capturedArg2;
                Function0 onChatClick = (Function0) this.capturedArg3;
                Intrinsics.checkNotNullParameter(state, "$state");
                Intrinsics.checkNotNullParameter(onCallClick, "$onCallClick");
                Intrinsics.checkNotNullParameter(onChatClick, "$onChatClick");
                // onChatClick from slot 3 goes before onCallClick from slot 2.
                SupportMessageComposables.SupportMessageBody(state, onChatClick, onCallClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.capturedInt | 1));
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                // The same null-check-first order as branch 14: the screen in slot 1 is checked
                // before slots 2 and 3 are cast.
                SupportSubcategoryDetailScreen supportSubcategoryDetailScreen = (SupportSubcategoryDetailScreen) this.capturedArg1;
                Intrinsics.checkNotNullParameter(supportSubcategoryDetailScreen, "$tmp1_rcvr");
                Function1 subcategoryItemSelected = (Function1) this.capturedArg2;
                SupportSubcategoryUiState uiState = (SupportSubcategoryUiState) this.capturedArg3;
                Intrinsics.checkNotNullParameter(subcategoryItemSelected, "$subcategoryItemSelected");
                Intrinsics.checkNotNullParameter(uiState, "$uiState");
                supportSubcategoryDetailScreen.SubcategoryList(subcategoryItemSelected, uiState, composer, RecomposeScopeImplKt.updateChangedFlags(this.capturedInt | 1));
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                // Matches the third constructor: thumbs-up in slot 3, thumbs-down in slot 1 and
                // feedback status in slot 2. The status is not null-checked.
                Function0 thumbsUpClicked = (Function0) this.capturedArg3;
                Function0 $thumbsDownClicked = (Function0) this.capturedArg1;
                FeedbackStatus feedbackStatus = (FeedbackStatus) this.capturedArg2;
                Intrinsics.checkNotNullParameter(thumbsUpClicked, "$thumbsUpClicked");
                Intrinsics.checkNotNullParameter($thumbsDownClicked, "$thumbsDownClicked");
                SupportChatComposables.FeedbackButtons(thumbsUpClicked, $thumbsDownClicked, feedbackStatus, composer, RecomposeScopeImplKt.updateChangedFlags(this.capturedInt | 1));
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                ColumnScope ticketListScope = (ColumnScope) this.capturedArg1;
                List messages = (List) this.capturedArg2;
                // isLoading is not null-checked and messages is a raw List, so neither its element
                // type nor a null Boolean is caught here.
                Boolean isLoading = (Boolean) this.capturedArg3;
                Intrinsics.checkNotNullParameter(ticketListScope, "$this_TicketList");
                Intrinsics.checkNotNullParameter(messages, "$messages");
                SupportChatComposables.TicketList(ticketListScope, messages, isLoading, composer, RecomposeScopeImplKt.updateChangedFlags(this.capturedInt | 1));
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                ColumnScope toolbarScope = (ColumnScope) this.capturedArg1;
                String rateDescription = (String) this.capturedArg2;
                Function0 closeRideRatingModal = (Function0) this.capturedArg3;
                Intrinsics.checkNotNullParameter(toolbarScope, "$this_ToolbarView");
                Intrinsics.checkNotNullParameter(rateDescription, "$rateDescription");
                Intrinsics.checkNotNullParameter(closeRideRatingModal, "$closeRideRatingModal");
                // The close callback from slot 3 is passed before the description from slot 2.
                RatingToolbarKt.ToolbarView(toolbarScope, closeRideRatingModal, rateDescription, composer, RecomposeScopeImplKt.updateChangedFlags(this.capturedInt | 1));
                return Unit.INSTANCE;
            }
            // Every lambdaId outside 0 to 20, for example 21 or -1, lands here. It renders the
            // tooltip container, using slot 3 as its content function.
            default: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                TooltipAnchorEdge $anchorEdge = (TooltipAnchorEdge) this.capturedArg1;
                TooltipStyle $tooltipStyle = (TooltipStyle) this.capturedArg2;
                Function3 $content = (Function3) this.capturedArg3;
                Intrinsics.checkNotNullParameter($anchorEdge, "$anchorEdge");
                Intrinsics.checkNotNullParameter($tooltipStyle, "$tooltipStyle");
                Intrinsics.checkNotNullParameter($content, "$content");
                DpMath.TooltipContentContainer($anchorEdge, $tooltipStyle, $content, composer, RecomposeScopeImplKt.updateChangedFlags(this.capturedInt | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Stores the second parameter in slot 3 and the third in slot 2, so branches that read a
     * Function0 from slot 3 can be built from (value, callback, other value).
     */
    public ComposeLambda(Object obj, Function0 function0, Object obj2, int i, int lambdaId) {
        this.lambdaId = lambdaId;
        this.capturedArg1 = obj;
        this.capturedArg3 = function0;
        this.capturedArg2 = obj2;
        this.capturedInt = i;
    }

    /**
     * Stores the three objects in their matching slots. lambdaId is taken as given with no range
     * check, so an unknown id silently selects the tooltip branch.
     */
    public ComposeLambda(Object obj, Object obj2, Object obj3, int i, int lambdaId) {
        this.lambdaId = lambdaId;
        this.capturedArg1 = obj;
        this.capturedArg2 = obj2;
        this.capturedArg3 = obj3;
        this.capturedInt = i;
    }

    /**
     * Always builds branch 18, with a slot layout that matches that branch's reads.
     */
    public ComposeLambda(Function0 thumbsUpClicked, Function0 thumbsDownClicked, FeedbackStatus feedbackStatus, int i) {
        this.lambdaId = 18;
        this.capturedArg3 = thumbsUpClicked;
        this.capturedArg1 = thumbsDownClicked;
        this.capturedArg2 = feedbackStatus;
        this.capturedInt = i;
    }
}
