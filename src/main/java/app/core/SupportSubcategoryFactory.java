/*
 * Dagger factory for SupportSubcategoryPresenter. get builds the presenter with a ConfigManagerApi
 * through its constructor, then sets the subcategory API service as a member through
 * SubcategoryInjector.
 */
package app.core;

import cab.snapp.driver.support.units.supportSubcategory.network.BalyNetworkSupportSubcategoryApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportSubcategoryFactory implements Factory<SupportSubcategoryPresenter> {
  public final Provider<ConfigManagerApi> saProvider;

  public final Provider<BalyNetworkSupportSubcategoryApiService> apiServiceProvider;

  public SupportSubcategoryFactory(Provider<ConfigManagerApi> saProvider,
      Provider<BalyNetworkSupportSubcategoryApiService> apiServiceProvider) {
    this.saProvider = saProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SupportSubcategoryPresenter get() {
    // Construction must come first, since member injection needs the finished instance. Each get
    // returns a new presenter.
    SupportSubcategoryPresenter instance = newInstance(saProvider.get());
    SubcategoryInjector.injectSubcategoryApiService(instance, apiServiceProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; neither is queried until get runs.
   */
  public static SupportSubcategoryFactory create(Provider<ConfigManagerApi> saProvider,
      Provider<BalyNetworkSupportSubcategoryApiService> apiServiceProvider) {
    return new SupportSubcategoryFactory(saProvider, apiServiceProvider);
  }

  public static SupportSubcategoryPresenter newInstance(ConfigManagerApi sa) {
    return new SupportSubcategoryPresenter(sa);
  }
}
