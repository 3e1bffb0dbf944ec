/*
 * Dagger factory that yields a DehkhodaTextResolver over SupportSubcategoryTextResource and
 * SupportDehkhodaKey. SupportSubcategoryModule builds it from the SupportSubcategoryController
 * that the provider returns.
 */
package app.core;

import cab.snapp.driver.support.dehkhoda.SupportDehkhodaKey;
import cab.snapp.driver.support.units.supportSubcategory.textResource.SupportSubcategoryTextResource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportSubcategoryTextProviderFactory implements Factory<DehkhodaTextResolver<SupportSubcategoryTextResource,SupportDehkhodaKey>> {
  public final Provider<SupportSubcategoryController> providceProfileDataProvider;

  public SupportSubcategoryTextProviderFactory(
      Provider<SupportSubcategoryController> providceProfileDataProvider) {
    this.providceProfileDataProvider = providceProfileDataProvider;
  }

  @Override
  public DehkhodaTextResolver<SupportSubcategoryTextResource, SupportDehkhodaKey> get() {
    // The controller is resolved and the module is asked again on every call to get.
    return provideTextProvider(providceProfileDataProvider.get());
  }

  public static SupportSubcategoryTextProviderFactory create(
      Provider<SupportSubcategoryController> providceProfileDataProvider) {
    return new SupportSubcategoryTextProviderFactory(providceProfileDataProvider);
  }

  public static DehkhodaTextResolver<SupportSubcategoryTextResource, SupportDehkhodaKey> provideTextProvider(
      SupportSubcategoryController providceProfileData) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so the
    // graph never receives a null resolver.
    return Preconditions.checkNotNullFromProvides(SupportSubcategoryModule.provideTextProvider(providceProfileData));
  }
}
