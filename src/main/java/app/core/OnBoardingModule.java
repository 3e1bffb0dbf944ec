/*
 * Dagger module that wires the facial-biometrics onboarding screen: composable holders, a
 * presenter, a text resolver, a router and a state producer. Each static @Provides method forwards
 * to the single Providers instance in Companion, where the objects are built. Most providers take
 * the injected FacialOnBoardingFragment, and presenterContract and router also take the
 * ComposableHolders that composableHolders() supplies.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import cab.snapp.facialbiometrics.units.facialBiometrics.dehkhoda.FacialKey;
import cab.snapp.facialbiometrics.units.onBraoding.dehkhoda.OnBoardingText;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

@Module
@StabilityInferred(parameters = 1)
public abstract class OnBoardingModule {
    public static final int $stable = 0;
    /**
     * The single Providers instance every static provider forwards to, built with a null marker
     * through the synthetic constructor.
     */
    public static final Providers Companion = new Providers(null);

    @Module
    public static final class Providers {

        @Provides
        public final ComposableHolders composableHolders() {
            // Without a scope annotation here, Dagger calls this for each request, so every
            // consumer gets a new ComposableHolderImpl unless its component scopes it elsewhere.
            return new ComposableHolderImpl();
        }

        @Provides
        public final FacialOnBoardingFragment.FacialOnBoardingView presenterContract(ComposableHolders composableHolders, FacialOnBoardingFragment interactor) {
            Intrinsics.checkNotNullParameter(composableHolders, "composableHolders");
            Intrinsics.checkNotNullParameter(interactor, "interactor");
            // Wraps the holders in ComposableHolderWrapper and takes the presenter handler from
            // the interactor's UI state, so that state must be available when the presenter is
            // provided.
            return new OnBoardingPresenter(new ComposableHolderWrapper(composableHolders), interactor.getUiState().getPresenterHandler());
        }

        @Provides
        public final DehkhodaTextResolver<OnBoardingText, FacialKey> provideTextProvider(FacialOnBoardingFragment interactor) {
            Intrinsics.checkNotNullParameter(interactor, "interactor");
            ResourceProvider resourceProvider = interactor.getResourceProvider();
            // Throws NullPointerException if the interactor has no resource provider yet, so this
            // must only be provided after the fragment has one.
            Intrinsics.checkNotNull(resourceProvider);
            // Builds a resolver that uses a new FacialKey and looks texts up through the
            // OnBoardingText Kotlin class.
            return new DehkhodaTextResolver<>(resourceProvider, new FacialKey(), Reflection.getOrCreateKotlinClass(OnBoardingText.class));
        }

        @Provides
        public final OnBoardingRouter router(FaceOnBoardingComponent component, FacialOnBoardingFragment interactor, ComposableHolders composableHolder) {
            Intrinsics.checkNotNullParameter(component, "component");
            Intrinsics.checkNotNullParameter(interactor, "interactor");
            Intrinsics.checkNotNullParameter(composableHolder, "composableHolder");
            // Passes the component, the interactor and the holders straight through to the router,
            // unchanged.
            return new OnBoardingRouter(component, interactor, composableHolder);
        }

        @Provides
        public final StateProducer<FaceOnBoardingUiState, OnBoardingEvent> stateProducer(FaceOnBoardingUiState initialState, FacialOnBoardingFragment interactor) {
            Intrinsics.checkNotNullParameter(initialState, "initialState");
            Intrinsics.checkNotNullParameter(interactor, "interactor");
            // Each provision creates a fresh StateProducerImpl that starts from the injected
            // initialState; its events run in the interactor's presenter scope.
            return new StateProducerImpl<>(initialState, new InteractorActionBinder(interactor, 26));
        }

        private Providers() {
        }

        /**
         * Synthetic constructor that the Companion field uses; the marker argument is ignored and
         * plain construction happens in the private constructor.
         */
        public /* synthetic */ Providers(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Static entry point for Dagger; the same shape repeats below for every provider.
     */
    @Provides
    public static final ComposableHolders composableHolders() {
        return Companion.composableHolders();
    }

    @Provides
    public static final FacialOnBoardingFragment.FacialOnBoardingView presenterContract(ComposableHolders composableHolders, FacialOnBoardingFragment interactor) {
        return Companion.presenterContract(composableHolders, interactor);
    }

    @Provides
    public static final DehkhodaTextResolver<OnBoardingText, FacialKey> provideTextProvider(FacialOnBoardingFragment interactor) {
        return Companion.provideTextProvider(interactor);
    }

    @Provides
    public static final OnBoardingRouter router(FaceOnBoardingComponent routerComponent6, FacialOnBoardingFragment facialOnBoardingFragment, ComposableHolders composableHolders) {
        return Companion.router(routerComponent6, facialOnBoardingFragment, composableHolders);
    }

    @Provides
    public static final StateProducer<FaceOnBoardingUiState, OnBoardingEvent> stateProducer(FaceOnBoardingUiState faceOnBoardingUiState, FacialOnBoardingFragment facialOnBoardingFragment) {
        return Companion.stateProducer(faceOnBoardingUiState, facialOnBoardingFragment);
    }
}
