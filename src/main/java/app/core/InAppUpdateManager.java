/*
 * Wraps an AppUpdateManager to choose an update type, start the update flow, and attach or detach
 * one install-state listener. getUpdateType combines hasHighPriority and isImmediateTypeAllowed
 * into the integer that a caller can pass to requestInAppUpdate as updateType.
 * registerUpdateListener stores the listener it registers so that unregisterUpdateListener can
 * remove it later, so register must run first for unregister to have any effect.
 */
package app.core;

import android.app.Activity;

import androidx.compose.runtime.internal.StabilityInferred;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import kotlin.ResultKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class InAppUpdateManager {
    public static final int $stable = 8;
    public final AppUpdateManager appUpdateManager;
    public InstallStateUpdatedListener installStateListener;
    public static final String TAG = "In-App Update";
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    public InAppUpdateManager(AppUpdateManager appUpdateManager) {
        Intrinsics.checkNotNullParameter(appUpdateManager, "appUpdateManager");
        this.appUpdateManager = appUpdateManager;
    }

    /**
     * Returns 1 only when both checks pass, otherwise 0. Because hasHighPriority returns false for
     * every input, the && short-circuits and the result is 0 whatever appUpdateInfo holds.
     */
    public final int getUpdateType(AppUpdateInfo appUpdateInfo) {
        Intrinsics.checkNotNullParameter(appUpdateInfo, "appUpdateInfo");
        return hasHighPriority(appUpdateInfo) && isImmediateTypeAllowed(appUpdateInfo) ? 1 : 0;
    }

    public final boolean hasHighPriority(AppUpdateInfo appUpdateInfo) {
        Intrinsics.checkNotNullParameter(appUpdateInfo, "appUpdateInfo");
        return false;
    }

    public final boolean isImmediateTypeAllowed(AppUpdateInfo appUpdateInfo) {
        Intrinsics.checkNotNullParameter(appUpdateInfo, "appUpdateInfo");
        // In the Play Core AppUpdateType constants, 1 is IMMEDIATE and 0 is FLEXIBLE; the answer
        // comes from the info object the library returned.
        return appUpdateInfo.isUpdateTypeAllowed(1);
    }

    public final void registerUpdateListener(InstallStateUpdatedListener installStateUpdatedListener) {
        Intrinsics.checkNotNullParameter(installStateUpdatedListener, "installStateUpdatedListener");
        // The reference is kept so that unregisterUpdateListener can detach the same object.
        // Registering again overwrites the field, so only the most recent listener can be detached
        // through this class.
        this.installStateListener = installStateUpdatedListener;
        this.appUpdateManager.registerListener(installStateUpdatedListener);
    }

    /**
     * Uses the manager passed in, not the field; updateType and requestCode are given to
     * startUpdateFlowForResult.
     */
    public final boolean requestInAppUpdate(AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo, Activity activity, int updateType, int requestCode) {
        Intrinsics.checkNotNullParameter(appUpdateManager, "appUpdateManager");
        Intrinsics.checkNotNullParameter(appUpdateInfo, "appUpdateInfo");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Object result;
        // Any Throwable from startUpdateFlowForResult is captured as a failed Result and does not
        // reach the caller.
        try {
            Result3.Companion companion = Result3.Companion;
            result = Result3.constructor_impl(Boolean.valueOf(appUpdateManager.startUpdateFlowForResult(appUpdateInfo, updateType, activity, requestCode)));
        } catch (Throwable th) {
            Result3.Companion companion2 = Result3.Companion;
            result = Result3.constructor_impl(ResultKt.createFailure(th));
        }
        // A failed attempt to start the update flow counts as not started.
        Boolean fallback = Boolean.FALSE;
        // On success the Result holds the Boolean that startUpdateFlowForResult returned, so true
        // from the library comes back as TRUE here.
        return (Boolean) (Result3.isFailure_impl(result) ? fallback : result);
    }

    public final void unregisterUpdateListener() {
        // Copied to a local before the null check; if no listener was ever registered, the call
        // does nothing. The field is not cleared, so a second call passes the same listener again.
        InstallStateUpdatedListener installStateUpdatedListener = this.installStateListener;
        if (installStateUpdatedListener != null) {
            this.appUpdateManager.unregisterListener(installStateUpdatedListener);
        }
    }
}
