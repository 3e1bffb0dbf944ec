/*
 * Router for the call type picker that opens the system dialer with a phone number filled in.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class DialerPresenter extends ComposeRouter<DialerPresenter, CallTypePickerInteractor> {
    public static final int $stable = 0;

    public DialerPresenter(Component2<? super CallTypePickerInteractor, ?> component, CallTypePickerInteractor interactor, ComposableHolders composableHolders) {
        super(component, interactor, composableHolders);
    }

    /**
     * A null number is ignored; otherwise "12345" becomes the URI tel:12345, and ACTION_DIAL only
     * fills the dialer without placing the call.
     */
    public final void openDial(String number) {
        if (number != null) {
            Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:" + number));
            startActivity(intent);
        }
    }
}
