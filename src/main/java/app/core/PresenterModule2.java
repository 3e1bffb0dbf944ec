/*
 * Dagger module that supplies the petrol screen's view, router, text resolver, state producer and
 * composable holders. Each static provider only forwards to the matching Companion method, where
 * the objects are built. The interactor feeds most of them: its current state gives the view its
 * presenter handler, and its resource provider backs the text resolver. The same ComposableHolders
 * binding reaches both the view and the router.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import cab.snapp.driver.profile.dehkhoda.ProfileDehkhodaKeys;
import cab.snapp.driver.profile.units.petrol.dehkhoda.PetrolTexts;

import dagger.Provides;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

@dagger.Module
@StabilityInferred(parameters = 1)
public abstract class PresenterModule2 {
    public static final int $stable = 0;
    public static final Companion Companion = new Companion(null);

    /**
     * Static forwarders let Dagger call the providers without creating a module instance.
     */
    @Provides
    public static final ComposableHolders composableHolders() {
        return Companion.composableHolders();
    }

    @Provides
    public static final PetrolInteractor.PetrolView presenterContract(ComposableHolders composableHolders, PetrolInteractor petrolInteractor) {
        return Companion.presenterContract(composableHolders, petrolInteractor);
    }

    @Provides
    public static final DehkhodaTextResolver<PetrolTexts, ProfileDehkhodaKeys> provideTextProvider(PetrolInteractor petrolInteractor) {
        return Companion.provideTextProvider(petrolInteractor);
    }

    @Provides
    public static final PetrolRouter router(PetrolComponent petrolComponent, PetrolInteractor petrolInteractor, ComposableHolders composableHolders) {
        return Companion.router(petrolComponent, petrolInteractor, composableHolders);
    }

    @Provides
    public static final StateProducer<PetrolUiState, PetrolUiEvent> stateProducer(PetrolUiState petrolUiState, PetrolInteractor petrolInteractor) {
        return Companion.stateProducer(petrolUiState, petrolInteractor);
    }

    @dagger.Module
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        @Provides
        public final ComposableHolders composableHolders() {
            // No scope annotation is shown here, so each request gets a new ComposableHolderImpl.
            return new ComposableHolderImpl();
        }

        @Provides
        public final PetrolInteractor.PetrolView presenterContract(ComposableHolders composableHolders, PetrolInteractor petrolInteractor) {
            Intrinsics.checkNotNullParameter(composableHolders, "composableHolders");
            Intrinsics.checkNotNullParameter(petrolInteractor, "interactor");
            // The presenter handler is read from the interactor's state at provision time, and the
            // view gets the holders through ComposableHolderWrapper rather than directly.
            return new PetrolUserInfoScreen(new ComposableHolderWrapper(composableHolders), petrolInteractor.getState().getPresenterHandler());
        }

        @Provides
        public final DehkhodaTextResolver<PetrolTexts, ProfileDehkhodaKeys> provideTextProvider(PetrolInteractor petrolInteractor) {
            Intrinsics.checkNotNullParameter(petrolInteractor, "interactor");
            ResourceProvider resourceProvider = petrolInteractor.getResourceProvider();
            // Throws if the interactor has no resource provider yet, so this binding can only be
            // resolved after one has been set.
            Intrinsics.checkNotNull(resourceProvider);
            // The keys instance and the Kotlin class of PetrolTexts tell the resolver which key
            // set and text type to use.
            return new DehkhodaTextResolver<>(resourceProvider, new ProfileDehkhodaKeys(), Reflection.getOrCreateKotlinClass(PetrolTexts.class));
        }

        @Provides
        public final PetrolRouter router(PetrolComponent petrolComponent, PetrolInteractor petrolInteractor, ComposableHolders composableHolders) {
            Intrinsics.checkNotNullParameter(petrolComponent, "component");
            Intrinsics.checkNotNullParameter(petrolInteractor, "interactor");
            Intrinsics.checkNotNullParameter(composableHolders, "composableHolders");
            // Receives the same holders the view is built with when both come from one graph.
            return new PetrolRouter(petrolComponent, petrolInteractor, composableHolders);
        }

        @Provides
        public final StateProducer<PetrolUiState, PetrolUiEvent> stateProducer(PetrolUiState petrolUiState, PetrolInteractor petrolInteractor) {
            Intrinsics.checkNotNullParameter(petrolUiState, "initialState");
            Intrinsics.checkNotNullParameter(petrolInteractor, "interactor");
            // The producer starts from the injected initial state, and the interactor reaches it
            // only through the InteractorActionBinder wrapper.
            return new StateProducerImpl<>(petrolUiState, new InteractorActionBinder(petrolInteractor, 27));
        }
    }
}
