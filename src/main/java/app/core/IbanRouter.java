/*
 * Routes the Iban screen through ComposeRouter, and keeps a WindowPreferencesApplier that is built
 * with this router.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class IbanRouter extends ComposeRouter<IbanRouter, IbanInteractor> {
    public static final int $stable = 0;

    public IbanRouter(Component2<? super IbanInteractor, ?> component2, IbanInteractor ibanInteractor, ComposableHolders composableHolders) {
        // The superclass constructor runs before these null checks, so it receives the arguments
        // unchecked. "IbanRouter" is the name string passed up.
        super(component2, ibanInteractor, "IbanRouter", composableHolders);
        Intrinsics.checkNotNullParameter(component2, "component");
        Intrinsics.checkNotNullParameter(ibanInteractor, "interactor");
        Intrinsics.checkNotNullParameter(composableHolders, "composableHolders");
    }

    /**
     * Field initializers run after the super call, so the applier receives a router whose
     * superclass state is already set up.
     */
    private final WindowPreferencesApplier windowPreferencesApplier = new WindowPreferencesApplier(this);

    public final WindowPreferencesApplier getWindowPreferencesApplier() {
        return windowPreferencesApplier;
    }
}
