/*
 * Dagger factory for the SnapShotText/FacialKey text resolver. get() obtains a SnapShotPresenter
 * from its provider and passes it to FacialBiometricsModule3.provideTextProvider.
 */
package app.core;

import cab.snapp.facialbiometrics.units.facialBiometrics.dehkhoda.FacialKey;
import cab.snapp.facialbiometrics.units.snapShot.dehkhoda.SnapShotText;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TextProviderFactory3 implements Factory<DehkhodaTextResolver<SnapShotText, FacialKey>> {
  public final Provider<SnapShotPresenter> sourceProvider;

  public TextProviderFactory3(Provider<SnapShotPresenter> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static TextProviderFactory3 create(Provider<SnapShotPresenter> sourceProvider) {
    return new TextProviderFactory3(sourceProvider);
  }

  public static DehkhodaTextResolver<SnapShotText, FacialKey> provideTextProvider(
      SnapShotPresenter source) {
    // A null result from the module method is turned into an exception here instead of reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(FacialBiometricsModule3.provideTextProvider(source));
  }

  @Override
  public DehkhodaTextResolver<SnapShotText, FacialKey> get() {
    // No caching: each get() call asks the presenter provider again and builds a new resolver.
    return provideTextProvider(sourceProvider.get());
  }
}
