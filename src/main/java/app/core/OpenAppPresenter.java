/*
 * Presenter that starts the launcher activity class given by openAppApi, then after 500 ms runs an
 * OpenAppDelayed task that carries the force flag, this presenter and the power manager.
 */
package app.core;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.PowerManager;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class OpenAppPresenter extends ComposeRouter<OpenAppPresenter, OfferInteractor> {
    public static final int $stable = 8;
    public final OpenAppApi openAppApi;

    public OpenAppPresenter(Component2<? super OfferInteractor, ?> component, OfferInteractor offerInteractor, ComposableHolders composableHolders, OpenAppApi openAppApi) {
        super(component, offerInteractor, composableHolders);
        Intrinsics.checkNotNullParameter(component, "component");
        Intrinsics.checkNotNullParameter(offerInteractor, "interactor");
        Intrinsics.checkNotNullParameter(composableHolders, "composableHolders");
        Intrinsics.checkNotNullParameter(openAppApi, "openAppApi");
        this.openAppApi = openAppApi;
    }

    @SuppressLint({"CheckResult"})
    public final void openApp(boolean forceRequest, PowerManager powerManager) {
        startSnappActivity(this.openAppApi.getLauncherActivityClass());
        // new Handler() binds to the calling thread's Looper, so openApp must run on a thread that
        // has one, normally the main thread, and the delayed task runs there.
        new Handler().postDelayed(new OpenAppDelayed(forceRequest, this, powerManager, 0), 500L);
    }
}
