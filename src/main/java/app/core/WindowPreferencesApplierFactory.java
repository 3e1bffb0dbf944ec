/*
 * Provides a WindowPreferencesApplier2 by taking the support subcategory detail component from the
 * provider on each get call and passing it to SupportSubcategoryModule.windowPreferencesApplier.
 * Unlike the other factories here, the result is returned without a Preconditions null check, so
 * whatever the module returns is handed on as it is.
 */
package app.core;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class WindowPreferencesApplierFactory implements Factory<WindowPreferencesApplier2> {
    public final Provider<SupportSubcategoryDetailComponent> provider;

    public WindowPreferencesApplierFactory(Provider<SupportSubcategoryDetailComponent> provider) {
        this.provider = provider;
    }

    public static WindowPreferencesApplierFactory create(Provider<SupportSubcategoryDetailComponent> provider) {
        return new WindowPreferencesApplierFactory(provider);
    }

    public static WindowPreferencesApplier2 windowPreferencesApplier(SupportSubcategoryDetailComponent component) {
        return SupportSubcategoryModule.windowPreferencesApplier(component);
    }

    @Override
    public WindowPreferencesApplier2 get() {
        return windowPreferencesApplier(this.provider.get());
    }
}
