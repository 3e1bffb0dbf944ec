/*
 * Dagger factory for the StateProducer of RatingUiState and UpdateReason. Each get call takes a
 * RatingUiState and then a RatingInteractor from the two injected providers and passes both to
 * RatingRideModule.stateProducer. A null producer from the module makes checkNotNullFromProvides
 * throw. The static create and stateProducer methods build the factory or the producer without an
 * instance.
 */
package app.core;

import cab.snapp.driver.ride.rating.units.rating.ui.RatingUiState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// Provides the rating state producer.
public final class RatingStateProducerFactory implements Factory<StateProducer<RatingUiState,UpdateReason>> {
    public final Provider<RatingUiState> stateProvider;
    public final Provider<RatingInteractor> interactorProvider;

    public RatingStateProducerFactory(Provider<RatingUiState> stateProvider, Provider<RatingInteractor> interactorProvider) {
        this.stateProvider = stateProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public StateProducer<RatingUiState, UpdateReason> get() {
        return stateProducer(stateProvider.get(), interactorProvider.get());
    }

    public static RatingStateProducerFactory create(Provider<RatingUiState> target, Provider<RatingInteractor> interactorProvider) {
        return new RatingStateProducerFactory(target, interactorProvider);
    }

    public static StateProducer<RatingUiState, UpdateReason> stateProducer(RatingUiState target, RatingInteractor interactor) {
        return Preconditions.checkNotNullFromProvides(RatingRideModule.stateProducer(target, interactor));
    }
}
