/*
 * Dagger factory that provides the support ticket chat API service by handing a
 * NetworkServiceBuilder from its provider to SupportTicketingChatModule.
 */
package app.core;

import cab.snapp.driver.support.units.supportTicketChat.network.BalyNetworkSupportTicketChatApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportTicketChatApiFactory implements Factory<BalyNetworkSupportTicketChatApiService> {
  public final Provider<NetworkServiceBuilder> serviceBuilderProvider;

  public SupportTicketChatApiFactory(Provider<NetworkServiceBuilder> serviceBuilderProvider) {
    this.serviceBuilderProvider = serviceBuilderProvider;
  }

  @Override
  public BalyNetworkSupportTicketChatApiService get() {
    // The builder is fetched from the provider on each get, and the module is called again each
    // time; this factory caches nothing.
    return supportTicketChatApi(serviceBuilderProvider.get());
  }

  public static SupportTicketChatApiFactory create(
      Provider<NetworkServiceBuilder> serviceBuilderProvider) {
    return new SupportTicketChatApiFactory(serviceBuilderProvider);
  }

  public static BalyNetworkSupportTicketChatApiService supportTicketChatApi(
      NetworkServiceBuilder serviceBuilder) {
    // A null service from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SupportTicketingChatModule.supportTicketChatApi(serviceBuilder));
  }
}
