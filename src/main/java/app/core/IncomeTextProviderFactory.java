/*
 * Dagger factory that builds the income text resolver. get pulls an IncomeInteractor from its
 * provider and passes it to IncomeTextModule's provider method, and the static helper turns a null
 * result into an error through checkNotNullFromProvides.
 */
package app.core;

import cab.snapp.driver.performancereport.dehkhoda.PerformanceReportKeyResource;
import cab.snapp.driver.performancereport.units.income.IncomeInteractor;
import cab.snapp.driver.performancereport.units.income.textResource.IncomeTextResource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncomeTextProviderFactory implements Factory<DehkhodaTextResolver<IncomeTextResource, PerformanceReportKeyResource>> {
  public final Provider<IncomeInteractor> incomeProvider;

  public IncomeTextProviderFactory(Provider<IncomeInteractor> incomeProvider) {
    this.incomeProvider = incomeProvider;
  }

  @Override
  public DehkhodaTextResolver<IncomeTextResource, PerformanceReportKeyResource> get() {
    // The provider is queried and the module method called again on every get; this class caches
    // nothing.
    return provideTextProvider(incomeProvider.get());
  }

  /**
   * create only stores the provider; nothing is resolved until get runs.
   */
  public static IncomeTextProviderFactory create(Provider<IncomeInteractor> incomeProvider) {
    return new IncomeTextProviderFactory(incomeProvider);
  }

  public static DehkhodaTextResolver<IncomeTextResource, PerformanceReportKeyResource> provideTextProvider(
      IncomeInteractor incomeProvider) {
    return Preconditions.checkNotNullFromProvides(IncomeTextModule.Companion.provideTextProvider(incomeProvider));
  }
}
