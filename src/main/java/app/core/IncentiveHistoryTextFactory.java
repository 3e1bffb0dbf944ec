/*
 * Dagger factory for the incentive history text resolver. get resolves an
 * IncentiveHistoryPresenter from its provider and hands it to
 * IncentiveHistoryTextsModule.provideTextProvider.
 */
package app.core;

import cab.snapp.driver.incentive.dehkhoda.IncentiveKeys;
import cab.snapp.driver.incentive.units.history.dehkhoda.IncentiveHistoryTexts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncentiveHistoryTextFactory implements Factory<DehkhodaTextResolver<IncentiveHistoryTexts, IncentiveKeys>> {
  public final Provider<IncentiveHistoryPresenter> moduleProvider;

  public IncentiveHistoryTextFactory(Provider<IncentiveHistoryPresenter> moduleProvider) {
    this.moduleProvider = moduleProvider;
  }

  @Override
  public DehkhodaTextResolver<IncentiveHistoryTexts, IncentiveKeys> get() {
    // The presenter is resolved on every get call, so each call builds a resolver from whatever
    // the provider returns.
    return provideTextProvider(moduleProvider.get());
  }

  public static IncentiveHistoryTextFactory create(
      Provider<IncentiveHistoryPresenter> moduleProvider) {
    return new IncentiveHistoryTextFactory(moduleProvider);
  }

  public static DehkhodaTextResolver<IncentiveHistoryTexts, IncentiveKeys> provideTextProvider(
      IncentiveHistoryPresenter module) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // resolver.
    return Preconditions.checkNotNullFromProvides(IncentiveHistoryTextsModule.provideTextProvider(module));
  }
}
