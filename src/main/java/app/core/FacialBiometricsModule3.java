/*
 * Dagger module that wires the snapshot step of facial biometrics: composable holders, the view
 * contract, a text resolver, a PermissionRouter and a state producer. Each static @Provides method
 * forwards to the matching method on the Companion, which builds the object. The SnapShotPresenter
 * feeds most of them: its resource provider backs the text resolver, its UI state's presenter
 * handler goes to the view, and the presenter itself goes to the router and the state producer.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import cab.snapp.facialbiometrics.units.facialBiometrics.dehkhoda.FacialKey;
import cab.snapp.facialbiometrics.units.snapShot.dehkhoda.SnapShotText;

import dagger.Provides;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

@StabilityInferred(parameters = 1)
@dagger.Module
public abstract class FacialBiometricsModule3 {
    public static final int $stable = 0;

    /**
     * Single shared Companion; the static providers forward here, so wiring changes belong in the
     * Companion methods.
     */
    public static final Companion Companion = new Companion(null);

    @Provides
    public static final ComposableHolders composableHolders() {
        return Companion.composableHolders();
    }

    @Provides
    public static final SnapShotPresenter.SnapShotView presenterContract(ComposableHolders composableHolders, SnapShotPresenter interactor) {
        return Companion.presenterContract(composableHolders, interactor);
    }

    @Provides
    public static final DehkhodaTextResolver<SnapShotText, FacialKey> provideTextProvider(SnapShotPresenter interactor) {
        return Companion.provideTextProvider(interactor);
    }

    @Provides
    public static final PermissionRouter router(SnapShotComponent component, SnapShotPresenter interactor, ComposableHolders composableHolder) {
        return Companion.router(component, interactor, composableHolder);
    }

    @Provides
    public static final StateProducer<FaceSnapShotState, SnapShotEvent> stateProducer(FaceSnapShotState initialState, SnapShotPresenter interactor) {
        return Companion.stateProducer(initialState, interactor);
    }

    @dagger.Module
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Provides
        public final ComposableHolders composableHolders() {
            // A new ComposableHolderImpl is built on each call.
            return new ComposableHolderImpl();
        }

        @Provides
        public final DehkhodaTextResolver<SnapShotText, FacialKey> provideTextProvider(SnapShotPresenter interactor) {
            Intrinsics.checkNotNullParameter(interactor, "interactor");
            ResourceProvider resources = interactor.getResourceProvider();
            // Throws NullPointerException if the presenter has no resource provider yet, so the
            // provider must be set before Dagger asks for the text resolver.
            Intrinsics.checkNotNull(resources);
            // The resolver is built from the resource provider, a new FacialKey and the Kotlin
            // class of SnapShotText.
            return new DehkhodaTextResolver<>(resources, new FacialKey(), Reflection.getOrCreateKotlinClass(SnapShotText.class));
        }

        @Provides
        public final PermissionRouter router(SnapShotComponent component, SnapShotPresenter interactor, ComposableHolders composableHolder) {
            Intrinsics.checkNotNullParameter(component, "component");
            Intrinsics.checkNotNullParameter(interactor, "interactor");
            Intrinsics.checkNotNullParameter(composableHolder, "composableHolder");
            // The router gets the same component, interactor and holders it was given, with no
            // wrapping.
            return new PermissionRouter(component, interactor, composableHolder);
        }

        @Provides
        public final SnapShotPresenter.SnapShotView presenterContract(ComposableHolders composableHolders, SnapShotPresenter interactor) {
            Intrinsics.checkNotNullParameter(composableHolders, "composableHolders");
            Intrinsics.checkNotNullParameter(interactor, "interactor");
            // The holders are wrapped before the view gets them, and the presenter handler is read
            // from the interactor's current UI state, so getUiState must not return null when this
            // runs.
            return new FaceSnapShotView(new ComposableHolderWrapper(composableHolders), interactor.getUiState().getPresenterHandler());
        }

        @Provides
        public final StateProducer<FaceSnapShotState, SnapShotEvent> stateProducer(FaceSnapShotState initialState, SnapShotPresenter interactor) {
            // Both arguments are null-checked here, so a missing binding fails in this provider
            // rather than inside the producer.
            Intrinsics.checkNotNullParameter(initialState, "initialState");
            Intrinsics.checkNotNullParameter(interactor, "interactor");
            // The state producer runs the screen's events in the presenter's scope.
            return new StateProducerImpl<>(initialState, new InteractorActionBinder(interactor, 0));
        }

        /**
         * Private; outside code reaches it only through the public DefaultConstructorMarker
         * constructor, which the Companion field uses.
         */
        private Companion() {
        }
    }
}
