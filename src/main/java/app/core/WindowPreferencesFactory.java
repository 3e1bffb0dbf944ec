/*
 * Dagger factory that builds a WindowPreferencesApplier2 from a FinancialRouter by delegating to
 * FinancialModule's companion object.
 */
package app.core;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WindowPreferencesFactory implements Factory<WindowPreferencesApplier2> {
  public final Provider<FinancialRouter> preferencesProvider;

  public WindowPreferencesFactory(Provider<FinancialRouter> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public WindowPreferencesApplier2 get() {
    // Each call resolves the router again and calls the module again, and nothing is cached in
    // this factory.
    return windowPreferencesApplier(preferencesProvider.get());
  }

  public static WindowPreferencesFactory create(Provider<FinancialRouter> preferencesProvider) {
    return new WindowPreferencesFactory(preferencesProvider);
  }

  public static WindowPreferencesApplier2 windowPreferencesApplier(FinancialRouter financialRouter) {
    // The builder method is reached through the Kotlin companion instance, and its result is
    // returned with no check added here.
    return FinancialModule.Companion.windowPreferencesApplier(financialRouter);
  }
}
