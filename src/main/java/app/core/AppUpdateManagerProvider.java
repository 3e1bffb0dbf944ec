/*
 * Builds an object from the Play Core app-update package on demand, from three suppliers: a
 * service, an AppUpdateConfig and a context. Every getValue call queries each supplier again and
 * constructs a fresh instance, so nothing is cached here.
 */
package app.core;

import android.content.Context;

public final class AppUpdateManagerProvider implements ValueSupplier2 {
    public final ValueSupplier2 serviceProvider;
    public final ValueSupplier2 configProvider;
    public final ValueSupplier2 contextProvider;

    public AppUpdateManagerProvider(ValueSupplier2 serviceProvider, ValueSupplier2 configProvider, ValueSupplier2 contextProvider) {
        this.serviceProvider = serviceProvider;
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object getValue() {
        Object service = this.serviceProvider.getValue();
        AppUpdateConfig config = (AppUpdateConfig) this.configProvider.getValue();
        // The context supplier must also implement ContextSupplier, since its value comes from
        // getContext rather than getValue; any other supplier type fails with ClassCastException.
        Context context = ((ContextSupplier) this.contextProvider).getContext();
        return new com.google.android.play.core.appupdate.a((AppUpdateService) service, config, context);
    }
}
