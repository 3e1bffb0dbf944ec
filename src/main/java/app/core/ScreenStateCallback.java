/*
 * Bundles many small UI click and state callbacks into one Function0, each picked by a type number
 * and fed two captured objects, first and second. invoke casts those objects to what the chosen
 * case needs, then sends an action to a screen presenter, calls a captured lambda when a guard
 * passes, or updates Compose state. Every case returns Unit.INSTANCE except case 5 with no phone
 * number, which returns null. Any type outside 0 to 25 falls to the last case.
 */
package app.core;

import android.view.WindowManager;
import android.widget.TextView;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.input.TextFieldValue;

import cab.snapp.driver.common.compose.components.address.AddressTypes;
import cab.snapp.driver.models.dataAccessLayer.entities.SupportCategory;
import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory;
import cab.snapp.driver.models.dataAccessLayer.entities.notification.NotificationCenterItem;
import cab.snapp.driver.models.dataAccessLayer.entities.ride.farereview.FareReviewItem;

import com.google.android.material.textview.MaterialTextView;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenStateCallback implements Function0 {
    public final int type;
    public final Object first;
    public final Object second;

    public ScreenStateCallback(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    // Same fields as above; only the argument order differs.
    public ScreenStateCallback(int type, String second, Object first) {
        // When the middle argument is statically a String, Java picks this more specific overload
        // and that String lands in second; for example (4, "hi", view) stores view in first and
        // "hi" in second, which is how case 4 reads them.
        this.type = type;
        this.second = second;
        this.first = first;
    }

    // The type selects which of the bundled callbacks runs.
    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                AboutUsScreen screen = (AboutUsScreen) this.first;
                String titleOfTerms = (String) this.second;
                screen.presenter.handleEvent(new AboutUsAction.ShowTerms(titleOfTerms));
                return Unit.INSTANCE;
            }
            case 1: {
                UiState mainButtonState = (UiState) this.first;
                Function0 onPinClicked = (Function0) this.second;
                // Only the Enabled singleton passes; any other state, null included, leaves the
                // pin click unhandled.
                if (Objects.equals(mainButtonState, UiState.Enabled.INSTANCE)) {
                    onPinClicked.invoke();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ButtonState desiredButtonState = (ButtonState) this.first;
                Function0 onDesiredButtonClicked = (Function0) this.second;
                if (desiredButtonState.getEnabled()) {
                    onDesiredButtonClicked.invoke();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                AddressTypes addressType = (AddressTypes) this.second;
                Function1 onAddressTypeClick = (Function1) this.first;
                // With a null handler this case does nothing.
                if (onAddressTypeClick != null) {
                    onAddressTypeClick.invoke(addressType);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                TextView textView = (MaterialTextView) this.first;
                String text = (String) this.second;
                // The text is set before the fade-in starts, so the animation reveals the new
                // value.
                textView.setText(text);
                ViewAnimations.fadInAnimation(textView, 150L);
                return Unit.INSTANCE;
            }
            case 5: {
                State uiState = (State) this.first;
                DocumentUploaderScreen screen = (DocumentUploaderScreen) this.second;
                String phoneNumber = ((DocumentUploaderScreenState) uiState.getValue()).getPhoneNumber();
                Unit unit;
                // With no phone number nothing is sent and invoke returns null, not Unit.INSTANCE.
                if (phoneNumber != null) {
                    screen.presenter.handleEvent(new DocumentUploaderAction.OnPhoneNumberClick(phoneNumber));
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                return unit;
            }
            case 6: {
                DocumentUploaderScreenState uiState = (DocumentUploaderScreenState) this.first;
                Function0 resendOTPClick = (Function0) this.second;
                // Resend fires only once the timer has stopped, so taps while it runs are ignored.
                if (!uiState.getTimerIsRunning()) {
                    resendOTPClick.invoke();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                IbanScreen screen = (IbanScreen) this.first;
                State uiState = (State) this.second;
                ScreenPresenter<IbanUiState, IbanAction> presenter = screen.presenter;
                // Each getValue reads the current state; the three fields go into IbanInfo with
                // holder name first, then sheba number, then bank name.
                String bankName = ((IbanUiState) uiState.getValue()).getBankName();
                String shebaNumber = ((IbanUiState) uiState.getValue()).getShebaNumber();
                String holderName = ((IbanUiState) uiState.getValue()).getHolderName();
                IbanInfo ibanInfo = new IbanInfo(holderName, shebaNumber, bankName, null, false, 24, null);
                // SetIbanInfo is dispatched before Submit, so Submit follows the info just taken
                // from this state.
                presenter.handleEvent(new IbanAction.SetIbanInfo(ibanInfo));
                screen.presenter.handleEvent(IbanAction.Submit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 8: {
                Collection selectedList = (SnapshotStateList) this.first;
                Function1 onPositivePriceReviewButton = (Function1) this.second;
                // An empty selection sends nothing; otherwise the callback gets the list that
                // toMutableList builds from the selection.
                if (!selectedList.isEmpty()) {
                    List list = CollectionExtensions.toMutableList(selectedList);
                    list.toString();
                    onPositivePriceReviewButton.invoke(list);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Function0 onDismiss = (Function0) this.first;
                SnapshotStateList selectedList = (SnapshotStateList) this.second;
                // onDismiss runs while selectedList still holds its items; the list is emptied
                // only afterwards.
                onDismiss.invoke();
                selectedList.clear();
                return Unit.INSTANCE;
            }
            case 10: {
                SnapshotStateList selectedList = (SnapshotStateList) this.first;
                FareReviewItem item = (FareReviewItem) this.second;
                // Toggles membership: an item the helper reports as selected is removed, any other
                // is added.
                if (PriceReviewDialogKt._access$isSelectedFareReview(selectedList, item)) {
                    selectedList.remove(item);
                } else {
                    selectedList.add(item);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Function1 onDismissToSwipe = (Function1) this.first;
                WindowManager windowManager = (WindowManager) this.second;
                onDismissToSwipe.invoke(windowManager);
                return Unit.INSTANCE;
            }
            case 12: {
                StatefulScreen screen = (StatefulScreen) this.first;
                State uiState = (State) this.second;
                // Passes the state's value as it is when the callback runs, not when it was built.
                screen.handleUiState((StatefulScreenUiState) uiState.getValue());
                return Unit.INSTANCE;
            }
            case 13: {
                Function1 onMenuItemClick = (Function1) this.first;
                MenuEntry.BarItem menuItem = (MenuEntry.BarItem) this.second;
                // Bar and footer items both hand over only their menu id, so one click handler
                // serves both.
                onMenuItemClick.invoke(menuItem.getMenuId());
                return Unit.INSTANCE;
            }
            case 14: {
                Function1 onMenuItemClick = (Function1) this.first;
                MenuEntry.FooterItem menuItem = (MenuEntry.FooterItem) this.second;
                onMenuItemClick.invoke(menuItem.getMenuId());
                return Unit.INSTANCE;
            }
            case 15: {
                Function1 onMessageItemClick = (Function1) this.first;
                NotificationCenterItem notificationItem = (NotificationCenterItem) this.second;
                onMessageItemClick.invoke(notificationItem);
                return Unit.INSTANCE;
            }
            case 16: {
                MutableState timerState = (MutableState) this.first;
                MutableState otpValue = (MutableState) this.second;
                // Sets the timer flag to true, then replaces the OTP value with a copy whose text
                // is empty.
                timerState.setValue(Boolean.TRUE);
                otpValue.setValue(TextFieldValue.copy_3r_uNRQ$default_2((TextFieldValue) otpValue.getValue(), "", 0L, null, 6,
                        null));
                return Unit.INSTANCE;
            }
            case 17: {
                String item = (String) this.second;
                MutableState textSelected = (MutableState) this.first;
                // Hands the chosen item and the selection state to the dialog's helper.
                AdapterDialogKt._access$ShowAdapterDialog$lambda$42(textSelected, item);
                return Unit.INSTANCE;
            }
            case 18: {
                Function1 selectReason = (Function1) this.first;
                RatingReason item = (RatingReason) this.second;
                selectReason.invoke(item);
                return Unit.INSTANCE;
            }
            case 19: {
                IbanUiState uiState = (IbanUiState) this.first;
                Function0 retry = (Function0) this.second;
                // Retry runs only while the loading flag is false.
                if (!uiState.getShowSnappLoading()) {
                    retry.invoke();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Function1 catItemClick = (Function1) this.second;
                SupportCategory category = (SupportCategory) this.first;
                // A null category skips the click, as a null subcategory does in case 23.
                if (category != null) {
                    catItemClick.invoke(category);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Function1 onBannerClicked = (Function1) this.second;
                Banner banner = (Banner) this.first;
                if (banner != null) {
                    onBannerClicked.invoke(banner);
                }
                return Unit.INSTANCE;
            }
            case 22: {
                InputScreen screen = (InputScreen) this.second;
                SoftwareKeyboardController keyboardController = (SoftwareKeyboardController) this.first;
                // The keyboard is hidden only when a controller exists, but Done is sent either
                // way.
                if (keyboardController != null) {
                    keyboardController.hide();
                }
                screen.presenter.handleEvent(InputAction.Done.INSTANCE);
                return Unit.INSTANCE;
            }
            case 23: {
                Function1 faqItemClick = (Function1) this.second;
                SupportSubcategory subcategory = (SupportSubcategory) this.first;
                if (subcategory != null) {
                    faqItemClick.invoke(subcategory);
                }
                return Unit.INSTANCE;
            }
            case 24: {
                SubmitTicketScreen screen = (SubmitTicketScreen) this.first;
                State uiState = (State) this.second;
                ScreenPresenter presenter = screen.presenter;
                // The description comes from the screen's accessor for this state and is sent
                // unchanged.
                String description = SubmitTicketScreen._access$View$lambda$0(uiState).getDescription();
                presenter.handleEvent(new SubmitTicketAction.SendDescription(description));
                return Unit.INSTANCE;
            }
            case 25: {
                String description = (String) this.second;
                Function0 onSendButtonClick = (Function0) this.first;
                // Send fires only when StringExtensions.isBlank reports the description as not
                // blank.
                if (!StringExtensions.isBlank(description)) {
                    onSendButtonClick.invoke();
                }
                return Unit.INSTANCE;
            }
            // Any type outside 0 to 25 reaches this case, which passes the provider value of an
            // IpgProvider to the click handler.
            default: {
                Function1 onClick = (Function1) this.first;
                IpgProvider ipgProvider = (IpgProvider) this.second;
                onClick.invoke(ipgProvider.getProvider());
                return Unit.INSTANCE;
            }
        }
    }
}
