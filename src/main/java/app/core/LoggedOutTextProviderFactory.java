/*
 * Dagger factory that builds the logged-out screen's text resolver through AuthLoggedOutModule,
 * using a LoggedOutFragment taken from a provider.
 */
package app.core;

import cab.snapp.driver.auth.units.loggedout.dehkhoda.AuthDehkhodaKeys;
import cab.snapp.driver.auth.units.loggedout.dehkhoda.LoggedOutTexts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoggedOutTextProviderFactory implements Factory<DehkhodaTextResolver<LoggedOutTexts, AuthDehkhodaKeys>> {
  public final Provider<LoggedOutFragment> fragmentProvider;

  public LoggedOutTextProviderFactory(Provider<LoggedOutFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DehkhodaTextResolver<LoggedOutTexts, AuthDehkhodaKeys> get() {
    // Each get() asks the provider for the fragment and calls the module again. This factory keeps
    // no result.
    return provideTextProvider(fragmentProvider.get());
  }

  public static LoggedOutTextProviderFactory create(Provider<LoggedOutFragment> fragmentProvider) {
    return new LoggedOutTextProviderFactory(fragmentProvider);
  }

  public static DehkhodaTextResolver<LoggedOutTexts, AuthDehkhodaKeys> provideTextProvider(
      LoggedOutFragment fragment) {
    // Throws NullPointerException if the module returns null, so callers never receive a null
    // resolver.
    return Preconditions.checkNotNullFromProvides(AuthLoggedOutModule.provideTextProvider(fragment));
  }
}
