/*
 * Router for the passkey creation screen that launches two system activities: a learn-more page in
 * a viewer and the device's set-new-password settings.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
    parameters = 1
)
public final class PasskeyRouter extends ComposeRouter<PasskeyRouter, CreatePasskeyPresenter> {

    public static final PasskeyRouterCompanion Companion = new PasskeyRouterCompanion();

    public static final String PASSKEY_LEARN_MORE_ADDRESS = "https://learn-more.example/";

    public PasskeyRouter(Component2<? super CreatePasskeyPresenter, ?> component, CreatePasskeyPresenter interactor, ComposableHolders composableHolders) {
        super(component, interactor, composableHolders);
    }

    public final void passKeyLearnMore() {
        // Started through the router's own startActivity, while the settings intent below needs an
        // Activity passed in by the caller.
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(PASSKEY_LEARN_MORE_ADDRESS)));
    }

    public final void openSetPasswordOnDeviceSetting(Activity activity) {
        activity.startActivity(new Intent("android.app.action.SET_NEW_PASSWORD"));
    }

    public static final int $stable = 0;

    public static final class PasskeyRouterCompanion {
        private PasskeyRouterCompanion() {
        }
    }
}
