/*
 * A Dagger factory for the subcategory detail's state producer. Each get() takes a fresh value
 * from both providers and calls SupportSubcategoryDetailModule.stateProducer again; nothing is
 * cached here.
 */
package app.core;

import dagger.internal.Factory;
import javax.inject.Provider;

/** The subcategory detail's state, starting from the given one, its events handled in the interactor's presenter scope. */
public final class SupportStateFactory implements Factory<StateProducer<SupportSubcategoryDetailUiState, SupportTicketStateData>> {
    private final Provider<SupportSubcategoryDetailUiState> initialStateProvider;
    private final Provider<SupportSubcategoryDetailInteractor> interactorProvider;

    public SupportStateFactory(Provider<SupportSubcategoryDetailUiState> initialStateProvider, Provider<SupportSubcategoryDetailInteractor> interactorProvider) {
        this.initialStateProvider = initialStateProvider;
        this.interactorProvider = interactorProvider;
    }

    /**
     * create takes the interactor provider as Provider<?> and casts it unchecked. A provider of
     * another type fails with ClassCastException only when get() passes its value on.
     */
    @SuppressWarnings("unchecked")
    public static SupportStateFactory create(Provider<SupportSubcategoryDetailUiState> initialStateProvider, Provider<?> interactorProvider) {
        return new SupportStateFactory(initialStateProvider, (Provider<SupportSubcategoryDetailInteractor>) interactorProvider);
    }

    @Override
    public StateProducer<SupportSubcategoryDetailUiState, SupportTicketStateData> get() {
        return SupportSubcategoryDetailModule.stateProducer(initialStateProvider.get(), interactorProvider.get());
    }
}
