/*
 * Creates the form's state producer from the initial UI state and the interactor. Both are taken
 * fresh from their providers on each get call and handed to CarSpecsModule.stateProducer.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Provides the car-specs form's state producer (CarSpecsModule.stateProducer). */
public final class EditCarSpecsStateFactory implements Factory<StateProducer<EditCarSpecsUiState, EditCarSpecsUpdate>> {
    public final Provider<EditCarSpecsUiState> initialStateProvider;
    public final Provider<EditCarSpecsScreen> interactorProvider;

    public EditCarSpecsStateFactory(Provider<EditCarSpecsUiState> initialStateProvider, Provider<EditCarSpecsScreen> interactorProvider) {
        this.initialStateProvider = initialStateProvider;
        this.interactorProvider = interactorProvider;
    }

    public static EditCarSpecsStateFactory create(Provider<EditCarSpecsUiState> initialStateProvider, Provider<EditCarSpecsScreen> interactorProvider) {
        return new EditCarSpecsStateFactory(initialStateProvider, interactorProvider);
    }

    @Override
    public StateProducer<EditCarSpecsUiState, EditCarSpecsUpdate> get() {
        // The initial state is fetched before the interactor. A null producer from the module
        // makes get throw rather than return null.
        return Preconditions.checkNotNullFromProvides(CarSpecsModule.stateProducer(initialStateProvider.get(), interactorProvider.get()));
    }
}
