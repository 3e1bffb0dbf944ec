/*
 * Dagger module that wires the personal info screen: composable holders, presenter, router, state
 * producer and window preferences applier. Each static provider forwards to the method of the same
 * name on the Companion instance, where the objects are built. The PersonalInfoScreen interactor
 * feeds the presenter, the router and the state producer. The router that router() provides is in
 * turn the source of the window preferences applier.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.Provides;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
@dagger.Module
public abstract class PresentationModule {
    public static final int $stable = 0;
    /**
     * The single Providers instance that every static provider forwards to; it is created through
     * the public constructor with a null marker.
     */
    public static final Providers Companion = new Providers(null);

    @dagger.Module
    public static final class Providers {
        private Providers() {
        }

        /**
         * The marker argument is ignored; it only lets the outer class reach the private
         * constructor.
         */
        public Providers(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Provides
        public final ComposableHolders composableHolders() {
            // No scope is declared on this provider, so each request builds a new
            // ComposableHolderImpl.
            return new ComposableHolderImpl();
        }

        @Provides
        public final PersonalInfoScreen.PersonalInfoView presenterContract(ComposableHolders composableHolders, PersonalInfoScreen interactor) {
            Intrinsics.checkNotNullParameter(composableHolders, "composableHolders");
            Intrinsics.checkNotNullParameter(interactor, "interactor");
            // The presenter gets the holders in a wrapper and the handler read from the
            // interactor's current state at the time this runs.
            return new PersonalInfoPresenter(new ComposableHolderWrapper(composableHolders), interactor.getState().getPresenterHandler());
        }

        @Provides
        public final ComposableInteractorNode router(PersonalInfoComponent component, PersonalInfoScreen interactor, ComposableHolders composableHolders) {
            Intrinsics.checkNotNullParameter(component, "component");
            Intrinsics.checkNotNullParameter(interactor, "interactor");
            Intrinsics.checkNotNullParameter(composableHolders, "composableHolders");
            // Component, interactor and holders go to the node unchanged, in the same order as the
            // parameters.
            return new ComposableInteractorNode(component, interactor, composableHolders);
        }

        @Provides
        public final StateProducer<SignupUiState2, SignupEvent> stateProducer(SignupUiState2 initialState, PersonalInfoScreen interactor) {
            Intrinsics.checkNotNullParameter(initialState, "initialState");
            Intrinsics.checkNotNullParameter(interactor, "interactor");
            // State starts at initialState; its events run in the presenter scope of the
            // interactor.
            return new StateProducerImpl<>(initialState, new InteractorActionBinder(interactor, 0));
        }

        @Provides
        public final WindowPreferencesApplier2 windowPreferencesApplier(ComposableInteractorNode personalInfoRouter) {
            Intrinsics.checkNotNullParameter(personalInfoRouter, "personalInfoRouter");
            // The applier is taken from the given router rather than built here, so it belongs to
            // that router instance.
            return personalInfoRouter.getWindowPreferencesApplier();
        }
    }

    @Provides
    public static final ComposableHolders composableHolders() {
        return Companion.composableHolders();
    }

    @Provides
    public static final PersonalInfoScreen.PersonalInfoView presenterContract(ComposableHolders composableHolders, PersonalInfoScreen personalInfoScreen) {
        return Companion.presenterContract(composableHolders, personalInfoScreen);
    }

    @Provides
    public static final ComposableInteractorNode router(PersonalInfoComponent component, PersonalInfoScreen personalInfoScreen, ComposableHolders composableHolders) {
        return Companion.router(component, personalInfoScreen, composableHolders);
    }

    @Provides
    public static final StateProducer<SignupUiState2, SignupEvent> stateProducer(SignupUiState2 signupUiState2, PersonalInfoScreen personalInfoScreen) {
        return Companion.stateProducer(signupUiState2, personalInfoScreen);
    }

    @Provides
    public static final WindowPreferencesApplier2 windowPreferencesApplier(ComposableInteractorNode composableInteractorNode) {
        return Companion.windowPreferencesApplier(composableInteractorNode);
    }
}
