/*
 * Dagger factory that builds an AuthManager through
 * ApiModule.provideBalyNetworkTokenAuthenticatorImpl. On each get it resolves the
 * RefreshTokenRequestBuilder, NetworkLogger, collector and ReportConfig providers. The
 * NetworkServiceBuilder provider is passed on as it is, unresolved. create only stores the
 * providers, so nothing is resolved until get runs.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BalyNetworkTokenAuthenticatorFactory implements Factory<AuthManager> {
  public final ApiModule module;

  /**
   * The only provider handed to the module itself rather than its value.
   */
  public final Provider<NetworkServiceBuilder> networkProvider;

  /**
   * Yields the RefreshTokenRequestBuilder that get resolves and passes to the module.
   */
  public final Provider<RefreshTokenRequestBuilder> rxProvider;

  public final Provider<NetworkLogger> tokenStoreProvider;

  public final Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerProvider;

  public final Provider<ReportConfig> tokenProvider;

  public BalyNetworkTokenAuthenticatorFactory(ApiModule module,
      Provider<NetworkServiceBuilder> networkProvider,
      Provider<RefreshTokenRequestBuilder> rxProvider,
      Provider<NetworkLogger> tokenStoreProvider,
      Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerProvider,
      Provider<ReportConfig> tokenProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
    this.rxProvider = rxProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.chuckerProvider = chuckerProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public AuthManager get() {
    return provideBalyNetworkTokenAuthenticatorImpl(module, networkProvider, rxProvider.get(), tokenStoreProvider.get(), chuckerProvider.get(), tokenProvider.get());
  }

  public static BalyNetworkTokenAuthenticatorFactory create(ApiModule module,
      Provider<NetworkServiceBuilder> networkProvider,
      Provider<RefreshTokenRequestBuilder> rxProvider,
      Provider<NetworkLogger> tokenStoreProvider,
      Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerProvider,
      Provider<ReportConfig> tokenProvider) {
    return new BalyNetworkTokenAuthenticatorFactory(module, networkProvider, rxProvider, tokenStoreProvider, chuckerProvider, tokenProvider);
  }

  public static AuthManager provideBalyNetworkTokenAuthenticatorImpl(
      ApiModule instance, Provider<NetworkServiceBuilder> networkProvider,
      RefreshTokenRequestBuilder rxProvider, NetworkLogger tokenStoreProvider,
      com.chuckerteam.chucker.api.ChuckerCollector chuckerProvider, ReportConfig tokenProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get
    // never hands null to the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideBalyNetworkTokenAuthenticatorImpl(networkProvider, rxProvider, tokenStoreProvider, chuckerProvider, tokenProvider));
  }
}
