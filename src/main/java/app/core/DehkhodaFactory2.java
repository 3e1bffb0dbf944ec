/*
 * Dagger factory that builds a DehkhodaProvider: get() pulls one value from each of its three
 * providers, in field order, and hands them to PasskeyManagementModule.provideDehkhoda.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DehkhodaFactory2 implements Factory<DehkhodaProvider> {
    public final Provider<DehkhodaContainer> containerProvider;
    public final Provider<String> stringProvider;
    public final Provider<PasskeyManagementInteractor> interactorProvider;

    public DehkhodaFactory2(Provider<DehkhodaContainer> provider, Provider<String> provider2, Provider<PasskeyManagementInteractor> provider3) {
        this.containerProvider = provider;
        this.stringProvider = provider2;
        this.interactorProvider = provider3;
    }

    public static DehkhodaFactory2 create(Provider<DehkhodaContainer> provider, Provider<String> provider2, Provider<PasskeyManagementInteractor> provider3) {
        return new DehkhodaFactory2(provider, provider2, provider3);
    }

    /**
     * Shared by get() and direct callers; checkNotNullFromProvides throws if the module method
     * returns null, so a DehkhodaProvider returned from here is never null.
     */
    public static DehkhodaProvider provideDehkhoda(DehkhodaContainer dehkhodaContainer, String featureTag, PasskeyManagementInteractor passkeyManagementInteractor) {
        return Preconditions.checkNotNullFromProvides(PasskeyManagementModule.provideDehkhoda(dehkhodaContainer, featureTag, passkeyManagementInteractor));
    }

    @Override
    public DehkhodaProvider get() {
        // Each call queries the providers again, so whether instances are shared depends on the
        // bindings behind them.
        return provideDehkhoda(this.containerProvider.get(), this.stringProvider.get(), this.interactorProvider.get());
    }
}
