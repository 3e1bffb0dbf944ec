package app.core;

import android.app.Application;

import dagger.Reusable;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

@Reusable
public final class SecureDeviceIdProvider {
    public final Application application;

    /**
     * Construct with application context.
     *
     * @param application the application context
     */
    @Inject
    public SecureDeviceIdProvider(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
    }

    public final String getSecureDeviceIdString$network_prodApiRelease() {
        // The ID is asked of DeviceInfo on every call, and nothing is cached here.
        return DeviceInfo.getSecureDeviceIdString(application);
    }
}
