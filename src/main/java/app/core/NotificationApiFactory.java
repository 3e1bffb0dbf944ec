/*
 * Dagger provider for the notification network service. get() takes a NetworkServiceBuilder from
 * its provider and lets DashboardModule build the service.
 */
package app.core;

import cab.snapp.driver.models.repositories.network.BalyNetworkNotificationApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationApiFactory implements Factory<BalyNetworkNotificationApiService> {

    public final Provider<NetworkServiceBuilder> networkServiceBuilder;

    public NotificationApiFactory(Provider<NetworkServiceBuilder> networkServiceBuilder) {
        this.networkServiceBuilder = networkServiceBuilder;
    }

    public static NotificationApiFactory create(Provider<NetworkServiceBuilder> networkServiceBuilder) {
        return new NotificationApiFactory(networkServiceBuilder);
    }

    /**
     * Static form for callers that already hold a builder. A null from DashboardModule throws
     * NullPointerException.
     */
    public static BalyNetworkNotificationApiService notificationApi(NetworkServiceBuilder networkServiceBuilder) {
        return Preconditions.checkNotNullFromProvides(DashboardModule.notificationApi(networkServiceBuilder));
    }

    @Override
    public BalyNetworkNotificationApiService get() {
        return notificationApi(this.networkServiceBuilder.get());
    }
}
