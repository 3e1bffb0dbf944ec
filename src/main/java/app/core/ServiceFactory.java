/*
 * Dagger factory for Service. The constructor stores five providers. Each get() calls four of
 * them, for the two contexts, the company repository and the animation configuration, and then
 * builds a new Service through newInstance. The version-name provider is wrapped in a memoizing
 * Lazy, so it is read at most once, when the Service first asks for the version name.
 */
package app.core;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<Service> {
  private final Provider<AppContext> androidContextProvider;

  private final Provider<AppContext> applicationContextProvider;

  private final Provider<CompanyRepository> companyRepositoryProvider;

  private final Provider<CongratsAnimConfiguration> congratsAnimConfigurationProvider;

  private final Provider<String> versionNameProvider;

  public ServiceFactory(Provider<AppContext> androidContextProvider,
      Provider<AppContext> applicationContextProvider, Provider<CompanyRepository> companyRepositoryProvider,
      Provider<CongratsAnimConfiguration> congratsAnimConfigurationProvider, Provider<String> versionNameProvider) {
    this.androidContextProvider = androidContextProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.companyRepositoryProvider = companyRepositoryProvider;
    this.congratsAnimConfigurationProvider = congratsAnimConfigurationProvider;
    this.versionNameProvider = versionNameProvider;
  }

  @Override
  public Service get() {
    // All dependencies except the version name are resolved at get(); the version name is passed
    // as a Lazy wrapping its provider, not as a resolved string.
    return newInstance(androidContextProvider.get(), applicationContextProvider.get(), companyRepositoryProvider.get(), congratsAnimConfigurationProvider.get(), DoubleCheck.lazy(versionNameProvider));
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static ServiceFactory create(Provider<AppContext> androidContextProvider,
      Provider<AppContext> applicationContextProvider, Provider<CompanyRepository> companyRepositoryProvider,
      Provider<CongratsAnimConfiguration> congratsAnimConfigurationProvider, Provider<String> versionNameProvider) {
    return new ServiceFactory(androidContextProvider, applicationContextProvider, companyRepositoryProvider, congratsAnimConfigurationProvider, versionNameProvider);
  }

  /**
   * The repository and the configuration come in as Object and are cast here, so a value of the
   * wrong type fails with ClassCastException at this line rather than at compile time.
   */
  public static Service newInstance(AppContext androidContext,
      AppContext applicationContext, Object companyRepository, Object congratsAnimConfiguration,
      Lazy<String> versionName) {
    return new Service(androidContext, applicationContext, (CompanyRepository) companyRepository, (CongratsAnimConfiguration) congratsAnimConfiguration, versionName);
  }
}
