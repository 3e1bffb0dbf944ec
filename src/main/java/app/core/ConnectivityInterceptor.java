/*
 * OkHttp interceptor that, before each request, compares the device's current connectivity with
 * the relay's last value and emits CONNECTED or DISCONNECTED only on a change. It then proceeds
 * with the request. If that throws IOException, the exception is reported as a non-fatal error and
 * the request is proceeded with once more; an IOException from the second attempt propagates to
 * the caller.
 */
package app.core;

import android.net.ConnectivityManager;

import cab.snapp.driver.network.models.NetworkState;
import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel;

import com.jakewharton.rxrelay2.BehaviorRelay;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ConnectivityInterceptor implements Interceptor {
    public final ConnectivityManager connectivityManager;
    public final BehaviorRelay<NetworkState> connectivitySubject;
    public final CrashReporter providerCrashlytics;

    public ConnectivityInterceptor(ConnectivityManager connectivityManager, BehaviorRelay<NetworkState> connectivitySubject, CrashReporter providerCrashlytics) {
        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        Intrinsics.checkNotNullParameter(connectivitySubject, "connectivitySubject");
        Intrinsics.checkNotNullParameter(providerCrashlytics, "providerCrashlytics");
        this.connectivityManager = connectivityManager;
        this.connectivitySubject = connectivitySubject;
        this.providerCrashlytics = providerCrashlytics;
    }

    public final CrashReporter getProviderCrashlytics() {
        return this.providerCrashlytics;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response;
        Intrinsics.checkNotNullParameter(chain, "chain");
        if (ConnectivityChecks.isConnected(this.connectivityManager)) {
            // BehaviorRelay.getValue is null before the first emission, so the first intercepted
            // request always emits a state.
            if (this.connectivitySubject.getValue() != NetworkState.CONNECTED) {
                this.connectivitySubject.accept(NetworkState.CONNECTED);
            }
        } else if (this.connectivitySubject.getValue() != NetworkState.DISCONNECTED) {
            this.connectivitySubject.accept(NetworkState.DISCONNECTED);
        }
        try {
            response = chain.proceed(chain.request());
        } catch (IOException exception) {
            this.providerCrashlytics.logNonFatalException(CrashlyticsLevel.ERROR, exception);
            response = null;
        }
        // response is null only after a caught IOException, so a successful first attempt is
        // returned unchanged.
        return response == null ? chain.proceed(chain.request()) : response;
    }
}
