/*
 * Dagger factory that builds a WindowPreferencesApplier2 from a SupportRouter by delegating to
 * SupportSubcategoryDetailModule.
 */
package app.core;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WindowPreferencesApplierFactory3 implements Factory<WindowPreferencesApplier2> {
  public final Provider<SupportRouter> providerProvider;

  public WindowPreferencesApplierFactory3(Provider<SupportRouter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public WindowPreferencesApplier2 get() {
    // The router provider and the module are called on every get and this factory keeps no
    // instance, so any scoping has to come from outside it.
    return windowPreferencesApplier(providerProvider.get());
  }

  public static WindowPreferencesApplierFactory3 create(Provider<SupportRouter> providerProvider) {
    return new WindowPreferencesApplierFactory3(providerProvider);
  }

  public static WindowPreferencesApplier2 windowPreferencesApplier(SupportRouter provider) {
    // The module's result is returned as it is, with no check added here.
    return SupportSubcategoryDetailModule.windowPreferencesApplier(provider);
  }
}
