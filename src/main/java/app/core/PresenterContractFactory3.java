/*
 * Dagger factory for the edit-car-specs view contract. get() fetches values from both providers
 * and hands them to CarSpecsModule.presenterContract.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PresenterContractFactory3 implements Factory<EditCarSpecsScreen.EditCarSpecsView> {
    public final Provider<ComposableHolders> composableHoldersProvider;
    public final Provider<EditCarSpecsScreen> presenterProvider;

    public PresenterContractFactory3(Provider<ComposableHolders> composableHoldersProvider, Provider<EditCarSpecsScreen> presenterProvider) {
        this.composableHoldersProvider = composableHoldersProvider;
        this.presenterProvider = presenterProvider;
    }

    public static PresenterContractFactory3 create(Provider<ComposableHolders> composableHoldersProvider, Provider<EditCarSpecsScreen> presenterProvider) {
        return new PresenterContractFactory3(composableHoldersProvider, presenterProvider);
    }

    /**
     * This method is static so generated components can call it without a factory instance. A null
     * from the module throws here instead of being injected.
     */
    public static EditCarSpecsScreen.EditCarSpecsView presenterContract(ComposableHolders composableHolders, EditCarSpecsScreen editCarSpecsScreen) {
        return Preconditions.checkNotNullFromProvides(CarSpecsModule.presenterContract(composableHolders, editCarSpecsScreen));
    }

    @Override
    public EditCarSpecsScreen.EditCarSpecsView get() {
        // Both providers are read on every call, so any scoping comes from them and not from this
        // factory.
        return presenterContract(this.composableHoldersProvider.get(), this.presenterProvider.get());
    }
}
