/*
 * Reacts to an account change by asking the account manager whether a user is still authorized; if
 * not, it marks the app as logged out and detaches and clears the root router. It then recreates
 * the current activity if it is active, or finishes it if it is not. The account array passed in
 * is never read.
 */
package app.core;

import android.accounts.Account;
import android.accounts.OnAccountsUpdateListener;

import cab.snapp.arch2.android.BaseRouter;
import cab.snapp.driver.App;

import kotlin.jvm.internal.Intrinsics;

public final class AppAccountsListener implements OnAccountsUpdateListener {

    public final App app;

    public AppAccountsListener(App app) {
        this.app = app;
    }
    @Override
    public final void onAccountsUpdated(Account[] it) {
        App.Companion companion = App.Companion;
        App app = this.app;
        Intrinsics.checkNotNullParameter(app, "this$0");
        // Tear down the root router once the account is no longer authorized
        if (!app.accountManager().isUserAuthorized()) {
            // Set before any teardown, so the flag is already true while the router detaches and
            // the activity restarts or finishes.
            app.userLoggedOut = true;
            HostActivity activity = app.currentActivity;
            if (activity != null) {
                // An active activity has its router torn down first and is then recreated; an
                // inactive one is finished first and then loses its router.
                if (activity.isActive()) {
                    BaseRouter rootRouter = app.getRootRouter();
                    if (rootRouter != null) {
                        rootRouter.onDetach();
                    }
                    app.setRootRouter(null);
                    activity.recreate();
                } else {
                    activity.finish();
                    BaseRouter rootRouter = app.getRootRouter();
                    if (rootRouter != null) {
                        rootRouter.onDetach();
                    }
                    app.setRootRouter(null);
                }
            } else {
                // With no current activity, only the router is torn down.
                BaseRouter rootRouter = app.getRootRouter();
                if (rootRouter != null) {
                    rootRouter.onDetach();
                }
                app.setRootRouter(null);
            }
        }
    }
}
