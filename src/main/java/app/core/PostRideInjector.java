/*
 * Injects a PostRideFeedbackInteractor's dependencies from nine providers supplied at
 * construction. injectMembers resolves most providers immediately and assigns each result through
 * a static setter; the data provider and the presenter provider go through
 * ViewModelMembersInjector instead. The presenter provider is handed over unresolved and the text
 * resolver is wrapped in a DoubleCheck lazy, so neither is created during injection. Each static
 * inject method assigns one field and can be called without an instance of this class.
 */
package app.core;

import cab.snapp.driver.ride.units.online.dehkhoda.RideDehkhodaKeys;
import cab.snapp.driver.ride.units.postRideFeedback.api.PostRideFeedbackActions;
import cab.snapp.driver.ride.units.postRideFeedback.dehkhoda.PostRideFeedBackTexts;
import cab.snapp.driver.ride.units.postride.api.PostRideActions;
import cab.snapp.driver.ride.units.postride.api.PostRideBottomSheetActions;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class PostRideInjector implements MembersInjector<PostRideFeedbackInteractor> {
  /**
   * Resolved with get() on every injectMembers call.
   */
  public final Provider<PostRideDataProvider> dataProvider;

  /**
   * Passed on as a provider rather than a value, so the receiving code decides when the view is
   * obtained.
   */
  public final Provider<PostRideFeedbackInteractor.PostRideFeedbackView> presenterProvider;

  public final Provider<MutableSharedFlow<PostRideFeedbackActions>> rideFeedbackActionsProvider;

    public final Provider<MutableSharedFlow<PostRideBottomSheetActions>> postRideBottomSheetActionsProvider;

    public final Provider<MutableSharedFlow<PostRideToRatingAction>> postRideToRatingActionProvider;

  public final Provider<StateProducer<PostRideFeedbackUiState, UiEvent2>> stateProvider;

  public final Provider<MutableSharedFlow<PostRideActions>> postRideActionsProvider;

  public final Provider<DehkhodaProvider> dehkhodaProvider;

  /**
   * Used only through DoubleCheck.lazy, which creates the resolver on its first get() and returns
   * that same object afterward.
   */
  public final Provider<DehkhodaTextResolver<PostRideFeedBackTexts, RideDehkhodaKeys>> textProviderProvider;

  public PostRideInjector(
          final Provider<PostRideDataProvider> dataProvider,
          final Provider<PostRideFeedbackInteractor.PostRideFeedbackView> presenterProvider,
          final Provider<MutableSharedFlow<PostRideFeedbackActions>> rideFeedbackActionsProvider,
          final Provider<MutableSharedFlow<PostRideBottomSheetActions>> postRideBottomSheetActionsProvider,
          final Provider<MutableSharedFlow<PostRideToRatingAction>> postRideToRatingActionProvider,
          final Provider<StateProducer<PostRideFeedbackUiState, UiEvent2>> stateProvider,
          final Provider<MutableSharedFlow<PostRideActions>> postRideActionsProvider,
          final Provider<DehkhodaProvider> dehkhodaProvider,
          final Provider<DehkhodaTextResolver<PostRideFeedBackTexts, RideDehkhodaKeys>> textProviderProvider
  ) {
    this.dataProvider = dataProvider;
    this.presenterProvider = presenterProvider;
    this.rideFeedbackActionsProvider = rideFeedbackActionsProvider;
    this.postRideBottomSheetActionsProvider = postRideBottomSheetActionsProvider;
    this.postRideToRatingActionProvider = postRideToRatingActionProvider;
    this.stateProvider = stateProvider;
    this.postRideActionsProvider = postRideActionsProvider;
    this.dehkhodaProvider = dehkhodaProvider;
    this.textProviderProvider = textProviderProvider;
  }

  /**
   * Same as calling the constructor, but returned typed as the MembersInjector interface.
   */
  public static MembersInjector<PostRideFeedbackInteractor> create(
          final Provider<PostRideDataProvider> dataProvider,
          final Provider<PostRideFeedbackInteractor.PostRideFeedbackView> presenterProvider,
          final Provider<MutableSharedFlow<PostRideFeedbackActions>> rideFeedbackActionsProvider,
          final Provider<MutableSharedFlow<PostRideBottomSheetActions>> postRideBottomSheetActionsProvider,
          final Provider<MutableSharedFlow<PostRideToRatingAction>> postRideToRatingActionProvider,
          final Provider<StateProducer<PostRideFeedbackUiState, UiEvent2>> stateProvider,
          final Provider<MutableSharedFlow<PostRideActions>> postRideActionsProvider,
          final Provider<DehkhodaProvider> dehkhodaProvider,
          final Provider<DehkhodaTextResolver<PostRideFeedBackTexts, RideDehkhodaKeys>> textProviderProvider
  ) {
    return new PostRideInjector(
            dataProvider, presenterProvider, rideFeedbackActionsProvider, postRideBottomSheetActionsProvider, postRideToRatingActionProvider,  stateProvider,
            postRideActionsProvider,  dehkhodaProvider,
            textProviderProvider
    );
  }

  /**
   * Assigns the field directly with no null check, so a null argument is stored as it is.
   */
  public static void injectDehkhoda(final PostRideFeedbackInteractor instance, final DehkhodaProvider dehkhoda) {
    instance.dehkhoda = dehkhoda;
  }

  public static void injectPostRideActions(final PostRideFeedbackInteractor instance,
                                           final MutableSharedFlow<PostRideActions> postRideActions) {
    instance.postRideActions = postRideActions;
  }

  public static void injectPostRideBottomSheetActions(final PostRideFeedbackInteractor instance,
                                                      final MutableSharedFlow<PostRideBottomSheetActions> postRideBottomSheetActions) {
    instance.postRideBottomSheetActions = postRideBottomSheetActions;
  }

  public static void injectPostRideToRatingAction(final PostRideFeedbackInteractor instance,
                                                  final MutableSharedFlow<PostRideToRatingAction> postRideToRatingAction) {
    instance.postRideToRatingAction = postRideToRatingAction;
  }

  public static void injectRideFeedbackActions(final PostRideFeedbackInteractor instance,
                                               final MutableSharedFlow<PostRideFeedbackActions> rideFeedbackActions) {
    instance.rideFeedbackActions = rideFeedbackActions;
  }

  public static void injectState(final PostRideFeedbackInteractor instance,
                                 final StateProducer<PostRideFeedbackUiState, UiEvent2> state) {
    instance.state = state;
  }

  /**
   * Unlike the other setters, this takes a Lazy rather than a resolved value, matching the wrapper
   * built in injectMembers.
   */
  public static void injectTextProvider(final PostRideFeedbackInteractor instance,
                                        final Lazy<DehkhodaTextResolver<PostRideFeedBackTexts, RideDehkhodaKeys>> textProvider) {
    instance.textProvider = textProvider;
  }

  @Override
  public void injectMembers(final PostRideFeedbackInteractor instance) {
    // The data provider is resolved here, while the presenter provider itself is passed on without
    // calling get().
    ViewModelMembersInjector.injectDataProvider(instance, dataProvider.get());
    ViewModelMembersInjector.injectPresenterProvider(instance, presenterProvider);
    // Each get() below runs at injection time. Whether two injections share the same flow instance
    // depends on how the provider is bound.
    injectRideFeedbackActions(instance, rideFeedbackActionsProvider.get());
    injectPostRideBottomSheetActions(instance, postRideBottomSheetActionsProvider.get());
    injectPostRideToRatingAction(instance, postRideToRatingActionProvider.get());
    injectState(instance, stateProvider.get());
    injectPostRideActions(instance, postRideActionsProvider.get());
    injectDehkhoda(instance, dehkhodaProvider.get());
    // Wrapping with DoubleCheck.lazy defers creating the text resolver until the interactor first
    // calls get() on it.
    injectTextProvider(instance, DoubleCheck.lazy(textProviderProvider));
  }
}
