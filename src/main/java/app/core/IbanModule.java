/*
 * Supplies the IBAN screen's objects to Dagger. Each static provider forwards to the
 * PresenterProviders instance in Companion, which does the building. It creates a fresh
 * ComposableHolderImpl and a router from the component, interactor and holders, and takes the
 * window-preferences applier from that router. It also builds a presenter on the interactor's
 * presenter handler, a text resolver over the interactor's resource provider, and a state producer
 * seeded with the initial UI state. No provider method carries a scope annotation, so Dagger calls
 * it for every injection of its type.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import cab.snapp.driver.financial.units.financial.dehkhoda.FinancialDehkhodaKeys;
import cab.snapp.driver.financial.units.iban.dehkhoda.IbanTexts;

import dagger.Module;
import dagger.Provides;

import javax.inject.Provider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

@Module
@StabilityInferred(parameters = 1)
public abstract class IbanModule {
    /**
     * A single stateless instance that does the actual construction. It is created with a null
     * marker argument.
     */
    public static final PresenterProviders Companion = new PresenterProviders(null);
    public static final int $stable = 0;

    @Provides
    public static final ComposableHolders composableHolders() {
        return Companion.composableHolders();
    }

    @Provides
    public static final IbanInteractor.IbanView presenterContract(ComposableHolders composableHolders, IbanInteractor ibanInteractor, Provider<WindowPreferencesApplier> provider) {
        return Companion.presenterContract(composableHolders, ibanInteractor, provider);
    }

    @Provides
    public static final DehkhodaTextResolver<IbanTexts, FinancialDehkhodaKeys> provideTextProvider(IbanInteractor ibanInteractor) {
        return Companion.provideTextProvider(ibanInteractor);
    }

    @Provides
    public static final IbanRouter router(IbanComponent component, IbanInteractor ibanInteractor, ComposableHolders composableHolders) {
        return Companion.router(component, ibanInteractor, composableHolders);
    }

    @Provides
    public static final StateProducer<IbanUiState, IbanAction> stateProducer(IbanUiState ibanUiState, IbanInteractor ibanInteractor) {
        return Companion.stateProducer(ibanUiState, ibanInteractor);
    }

    @Provides
    public static final WindowPreferencesApplier windowPreferencesApplier(IbanRouter ibanRouter) {
        return Companion.windowPreferencesApplier(ibanRouter);
    }

    @Module
    public static final class PresenterProviders {
        /**
         * Delegates to the private no-argument constructor. Companion is created through it,
         * passing null.
         */
        public PresenterProviders(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private PresenterProviders() {
        }

        @Provides
        public final ComposableHolders composableHolders() {
            return new ComposableHolderImpl();
        }

        /**
         * The applier arrives as a Provider, so it is not resolved while the presenter is built.
         * Resolution waits until the presenter calls get() on it.
         */
        @Provides
        public final IbanInteractor.IbanView presenterContract(ComposableHolders composableHolders, IbanInteractor ibanInteractor, Provider<WindowPreferencesApplier> windowPreferencesApplier) {
            // Each check throws an exception carrying the quoted name when its argument is null.
            Intrinsics.checkNotNullParameter(composableHolders, "composableHolders");
            Intrinsics.checkNotNullParameter(ibanInteractor, "interactor");
            Intrinsics.checkNotNullParameter(windowPreferencesApplier, "windowPreferencesApplier");
            ComposableHolderWrapper composableHolderWrapper = new ComposableHolderWrapper(composableHolders);
            return new IbanPresenter(ibanInteractor.getState().getPresenterHandler(), composableHolderWrapper, windowPreferencesApplier);
        }

        @Provides
        public final DehkhodaTextResolver<IbanTexts, FinancialDehkhodaKeys> provideTextProvider(IbanInteractor ibanInteractor) {
            Intrinsics.checkNotNullParameter(ibanInteractor, "interactor");
            // The resource provider must already be set on the interactor. Intrinsics.checkNotNull
            // throws here if it is null, so this binding cannot be resolved before then.
            ResourceProvider resourceProvider = ibanInteractor.getResourceProvider();
            Intrinsics.checkNotNull(resourceProvider);
            return new DehkhodaTextResolver<>(resourceProvider, new FinancialDehkhodaKeys(), Reflection.getOrCreateKotlinClass(IbanTexts.class));
        }

        @Provides
        public final IbanRouter router(IbanComponent component, IbanInteractor ibanInteractor, ComposableHolders composableHolders) {
            Intrinsics.checkNotNullParameter(component, "component");
            Intrinsics.checkNotNullParameter(ibanInteractor, "interactor");
            Intrinsics.checkNotNullParameter(composableHolders, "composableHolders");
            return new IbanRouter(component, ibanInteractor, composableHolders);
        }

        @Provides
        public final StateProducer<IbanUiState, IbanAction> stateProducer(IbanUiState ibanUiState, IbanInteractor ibanInteractor) {
            Intrinsics.checkNotNullParameter(ibanUiState, "initialState");
            Intrinsics.checkNotNullParameter(ibanInteractor, "interactor");
            // The producer starts from the injected state and receives the interactor wrapped in
            // an InteractorActionBinder.
            return new StateProducerImpl<>(ibanUiState, new InteractorActionBinder(ibanInteractor, 0));
        }

        /**
         * The applier is not built here but read from the router, so it belongs to whichever
         * router instance Dagger supplies.
         */
        @Provides
        public final WindowPreferencesApplier windowPreferencesApplier(IbanRouter ibanRouter) {
            Intrinsics.checkNotNullParameter(ibanRouter, "ibanRouter");
            return ibanRouter.getWindowPreferencesApplier();
        }
    }
}
