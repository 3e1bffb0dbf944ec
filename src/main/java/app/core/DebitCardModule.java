/*
 * Supplies the DebitCard unit's objects to Dagger: each static @Provides method on the outer class
 * forwards to the matching method on Companion, which null-checks its arguments and builds the
 * object. The router is built from the component, interactor and composable holders, and the
 * window-preferences applier is taken from a router. The screen host gets that applier as a
 * Provider, so it is resolved only when the host calls get(), not when the host is built. The
 * state producer and the text resolver are each built around the interactor.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import cab.snapp.driver.financial.units.debitcard.dehkhoda.DebitCardTexts;
import cab.snapp.driver.financial.units.financial.dehkhoda.FinancialDehkhodaKeys;

import dagger.Provides;

import javax.inject.Provider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * A Dagger module providing the dependencies of the DebitCard unit.
 */
@dagger.Module
@StabilityInferred(parameters = 1)
public abstract class DebitCardModule {
    public static final int $stable = 0;
    public static final Companion Companion = new Companion(null);

    @Provides
    public static final DebitCardRouter router(DebitCardComponent component, DebitCardScreen interactor,
            ComposableHolders composableHolders) {
        return Companion.router(component, interactor, composableHolders);
    }

    @Provides
    public static final WindowPreferencesApplier windowPreferencesApplier(DebitCardRouter debitCardRouter) {
        return Companion.windowPreferencesApplier(debitCardRouter);
    }

    @Provides
    public static final StateProducer<DebitCardUiState, ActionEvents> stateProducer(DebitCardUiState initialState,
            DebitCardScreen interactor) {
        return Companion.stateProducer(initialState, interactor);
    }

    @Provides
    public static final DehkhodaTextResolver<DebitCardTexts, FinancialDehkhodaKeys> provideTextProvider(
            DebitCardScreen interactor) {
        return Companion.provideTextProvider(interactor);
    }

    @Provides
    public static final ComposableHolders composableHolders() {
        return Companion.composableHolders();
    }

    @Provides
    public static final DebitCardScreen.ScreenHost presenterContract(ComposableHolders composableHolders,
            DebitCardScreen interactor, Provider<WindowPreferencesApplier> windowPreferencesApplier) {
        return Companion.presenterContract(composableHolders, interactor, windowPreferencesApplier);
    }

    @dagger.Module
    public static final class Companion {
        /**
         * The marker is ignored; this constructor just chains to the private no-argument one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Provides the {@link DebitCardRouter} instance of the DebitCard unit.
         *
         * @param component The {@link DebitCardComponent} of the DebitCard unit.
         * @return The {@link DebitCardRouter} instance.
         */
        @Provides
        public final DebitCardRouter router(DebitCardComponent component, DebitCardScreen interactor,
                ComposableHolders composableHolders) {
            // Kotlin-style checks throw a NullPointerException naming the parameter, so a missing
            // binding fails at injection time with a readable message.
            Intrinsics.checkNotNullParameter(component, "component");
            Intrinsics.checkNotNullParameter(interactor, "interactor");
            Intrinsics.checkNotNullParameter(composableHolders, "composableHolders");
            return new DebitCardRouter(component, interactor, composableHolders);
        }

        @Provides
        public final WindowPreferencesApplier windowPreferencesApplier(DebitCardRouter debitCardRouter) {
            Intrinsics.checkNotNullParameter(debitCardRouter, "debitCardRouter");
            // No applier is built here; the router's own applier is returned, so it comes from
            // whichever router Dagger injects into this call.
            return debitCardRouter.getWindowPreferencesApplier();
        }

        @Provides
        public final StateProducer<DebitCardUiState, ActionEvents> stateProducer(DebitCardUiState initialState,
                DebitCardScreen interactor) {
            Intrinsics.checkNotNullParameter(initialState, "initialState");
            Intrinsics.checkNotNullParameter(interactor, "interactor");
            // The producer starts from initialState and routes actions to the interactor through
            // an InteractorActionBinder; the integer is passed to the binder unchanged.
            return new StateProducerImpl<>(initialState, new InteractorActionBinder(interactor, 17));
        }

        @Provides
        public final DehkhodaTextResolver<DebitCardTexts, FinancialDehkhodaKeys> provideTextProvider(
                DebitCardScreen interactor) {
            Intrinsics.checkNotNullParameter(interactor, "interactor");
            // The interactor's resource provider can be null; checkNotNull throws here, during
            // injection, instead of later when a text is first resolved.
            ResourceProvider resourceProvider = interactor.getResourceProvider();
            Intrinsics.checkNotNull(resourceProvider);
            // Keys come from a new FinancialDehkhodaKeys, and the target text type is given as a
            // Kotlin class reference to DebitCardTexts.
            return new DehkhodaTextResolver<>(resourceProvider, new FinancialDehkhodaKeys(), Reflection.getOrCreateKotlinClass(DebitCardTexts.class));
        }

        @Provides
        public final ComposableHolders composableHolders() {
            // A new ComposableHolderImpl is created on each call to this method.
            return new ComposableHolderImpl();
        }

        @Provides
        public final DebitCardScreen.ScreenHost presenterContract(ComposableHolders composableHolders,
                DebitCardScreen interactor, Provider<WindowPreferencesApplier> windowPreferencesApplier) {
            Intrinsics.checkNotNullParameter(composableHolders, "composableHolders");
            Intrinsics.checkNotNullParameter(interactor, "interactor");
            Intrinsics.checkNotNullParameter(windowPreferencesApplier, "windowPreferencesApplier");
            // The host receives the holders behind a ComposableHolderWrapper, the presenter
            // handler from the interactor's current state, and the applier Provider still
            // unresolved.
            ComposableHolderWrapper composableHolderWrapper = new ComposableHolderWrapper(composableHolders);
            return new BankInputHost(interactor.getState().getPresenterHandler(), composableHolderWrapper, windowPreferencesApplier);
        }

        private Companion() {}
    }
}
