/*
 * Dagger members injector that fills the field dependencies of a RatingInteractor. injectMembers
 * works in a fixed order: the data provider and the presenter provider go through
 * ViewModelMembersInjector, then the actions flow, state producer and dehkhoda provider are
 * fetched at once, and the text resolver is wrapped in a lazy. Each static inject method sets one
 * field and can also be called on its own.
 */
package app.core;

import cab.snapp.driver.ride.rating.dehkhoda.RatingRideKey;
import cab.snapp.driver.ride.rating.units.rating.textResource.RideRatingTextResource;
import cab.snapp.driver.ride.rating.units.rating.ui.RatingUiState;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class RatingMembersInjector implements MembersInjector<RatingInteractor> {

    public final Provider<MutableSharedFlow<RideRatingAction>> rideRatingActionsProvider;
    public final Provider<RatingMembersInjectionTarget> dataProvider;
    /**
     * Passed on as a Provider without being resolved, unlike most of the other dependencies.
     */
    public final Provider<RatingInteractor.RatingView> presenterProvider;
    public final Provider<StateProducer<RatingUiState, UpdateReason>> stateProvider;
    public final Provider<DehkhodaProvider> dehkhodaProvider;
    /**
     * Resolved only through DoubleCheck.lazy at injection time, not when injectMembers runs.
     */
    public final Provider<DehkhodaTextResolver<RideRatingTextResource, RatingRideKey>> textProviderProvider;

    /**
     * Parameter order differs from the order of the field declarations. create forwards its
     * arguments in this constructor's order, so the two signatures must stay aligned.
     */
    public RatingMembersInjector(Provider<RatingMembersInjectionTarget> dataProvider, Provider<RatingInteractor.RatingView> presenterProvider, Provider<MutableSharedFlow<RideRatingAction>> rideRatingActionsProvider, Provider<StateProducer<RatingUiState, UpdateReason>> stateProvider, Provider<DehkhodaProvider> dehkhodaProvider, Provider<DehkhodaTextResolver<RideRatingTextResource, RatingRideKey>> textProviderProvider) {
        this.dataProvider = dataProvider;
        this.presenterProvider = presenterProvider;
        this.rideRatingActionsProvider = rideRatingActionsProvider;
        this.stateProvider = stateProvider;
        this.dehkhodaProvider = dehkhodaProvider;
        this.textProviderProvider = textProviderProvider;
    }

    public static MembersInjector<RatingInteractor> create(Provider<RatingMembersInjectionTarget> dataProvider, Provider<RatingInteractor.RatingView> presenterProvider, Provider<MutableSharedFlow<RideRatingAction>> rideRatingActionsProvider, Provider<StateProducer<RatingUiState, UpdateReason>> stateProvider, Provider<DehkhodaProvider> dehkhodaProvider, Provider<DehkhodaTextResolver<RideRatingTextResource, RatingRideKey>> textProviderProvider) {
        return new RatingMembersInjector(dataProvider, presenterProvider, rideRatingActionsProvider, stateProvider, dehkhodaProvider, textProviderProvider);
    }

    public static void injectDehkhoda(RatingInteractor ratingInteractor, DehkhodaProvider dehkhodaProvider) {
        ratingInteractor.dehkhoda = dehkhodaProvider;
    }

    public static void injectRideRatingActions(RatingInteractor ratingInteractor, MutableSharedFlow<RideRatingAction> actionStream) {
        ratingInteractor.rideRatingActions = actionStream;
    }

    public static void injectState(RatingInteractor ratingInteractor, StateProducer<RatingUiState, UpdateReason> stateProducer) {
        ratingInteractor.state = stateProducer;
    }

    /**
     * Takes a Lazy, so the resolver is built only when the interactor first asks for it.
     */
    public static void injectTextProvider(RatingInteractor ratingInteractor, Lazy<DehkhodaTextResolver<RideRatingTextResource, RatingRideKey>> lazy) {
        ratingInteractor.textProvider = lazy;
    }

    @Override
    public void injectMembers(RatingInteractor instance) {
        // Resolves the data dependency now. Whether each injection gets a new instance depends on
        // the binding's scope.
        ViewModelMembersInjector.injectDataProvider(instance, this.dataProvider.get());
        // Hands over the Provider itself, so the presenter is fetched later by whoever calls it,
        // not during injection.
        ViewModelMembersInjector.injectPresenterProvider(instance, this.presenterProvider);
        // The shared flow is fetched once here and stored, so the interactor keeps that same flow
        // instance.
        injectRideRatingActions(instance, this.rideRatingActionsProvider.get());
        injectState(instance, this.stateProvider.get());
        injectDehkhoda(instance, this.dehkhodaProvider.get());
        // DoubleCheck.lazy memoizes the provider: the first get creates the resolver, and later
        // gets return that same instance, even across threads.
        injectTextProvider(instance, DoubleCheck.lazy(this.textProviderProvider));
    }
}
