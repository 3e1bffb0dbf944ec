/*
 * A Dagger factory for the support message screen's state producer. Each get call reads an initial
 * state and an interactor from its two providers and passes them to
 * SupportMessageModule.stateProducer. The resulting producer is never null.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Provides the support message screen's state (SupportMessageModule.stateProducer). */
public final class SupportMessageStateProducerFactory implements Factory<StateProducer<SupportMessageUiState, SupportMessageEvent>> {
    /**
     * Read only inside get, so the state is resolved when the producer is built, not when the
     * factory is made.
     */
    public final Provider<SupportMessageUiState> initialStateProvider;
    public final Provider<SupportMessageInteractor> interactorProvider;

    public SupportMessageStateProducerFactory(Provider<SupportMessageUiState> initialStateProvider, Provider<SupportMessageInteractor> interactorProvider) {
        this.initialStateProvider = initialStateProvider;
        this.interactorProvider = interactorProvider;
    }

    /**
     * Wraps the providers without reading them; nothing is resolved until get runs.
     */
    public static SupportMessageStateProducerFactory create(Provider<SupportMessageUiState> initialStateProvider, Provider<SupportMessageInteractor> interactorProvider) {
        return new SupportMessageStateProducerFactory(initialStateProvider, interactorProvider);
    }

    @Override
    public StateProducer<SupportMessageUiState, SupportMessageEvent> get() {
        // checkNotNullFromProvides throws if the module method returns null.
        return Preconditions.checkNotNullFromProvides(SupportMessageModule.stateProducer(initialStateProvider.get(), interactorProvider.get()));
    }
}
