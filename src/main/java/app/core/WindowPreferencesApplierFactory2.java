/*
 * A Dagger factory that produces a WindowPreferencesApplier2. On each get() it resolves a
 * ComposableRouter and passes it to SupportTicketingChatModule. The static method builds one from
 * an existing router without a provider.
 */
package app.core;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WindowPreferencesApplierFactory2 implements Factory<WindowPreferencesApplier2> {
    /**
     * Resolved only when get() runs, not at construction.
     */
    public final Provider<ComposableRouter> preferencesProvider;

    public WindowPreferencesApplierFactory2(Provider<ComposableRouter> provider) {
        this.preferencesProvider = provider;
    }

    public static WindowPreferencesApplierFactory2 create(Provider<ComposableRouter> provider) {
        return new WindowPreferencesApplierFactory2(provider);
    }

    public static WindowPreferencesApplier2 windowPreferencesApplier(ComposableRouter composableRouter) {
        return SupportTicketingChatModule.windowPreferencesApplier(composableRouter);
    }

    @Override // javax.inject.Provider
    public WindowPreferencesApplier2 get() {
        return windowPreferencesApplier(this.preferencesProvider.get());
    }
}
