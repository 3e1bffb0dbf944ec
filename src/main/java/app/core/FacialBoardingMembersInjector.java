/*
 * Dagger members injector that fills a FacialOnBoardingFragment's fields from six providers. The
 * constructor or create stores the providers, and injectMembers later takes a value from each and
 * assigns it. The data and presenter slots go through CallPresenterInjector and the rest go
 * through the public static inject methods here, which can also be called directly with ready
 * values.
 */
package app.core;

import cab.snapp.facialbiometrics.units.facialBiometrics.dehkhoda.FacialKey;
import cab.snapp.facialbiometrics.units.onBraoding.dehkhoda.OnBoardingText;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class FacialBoardingMembersInjector implements MembersInjector<FacialOnBoardingFragment> {
  /**
   * Supplies a FacialOnBoardingPresenter, which injectMembers passes to injectDataProvider.
   */
  public final Provider<FacialOnBoardingPresenter> dataProvider;

  /**
   * Supplies the view, but the provider itself is handed to the fragment, so the fragment can
   * request the view later or more than once.
   */
  public final Provider<FacialOnBoardingFragment.FacialOnBoardingView> presenterProvider;

  public final Provider<StateProducer<FaceOnBoardingUiState, OnBoardingEvent>> uiStateProvider;

  public final Provider<MutableSharedFlow<RequestState>> facialLocalNavigationProvider;

  public final Provider<DehkhodaProvider> dehkhodaProvider;

  public final Provider<DehkhodaTextResolver<OnBoardingText, FacialKey>> textProviderSource;

  public FacialBoardingMembersInjector(Provider<FacialOnBoardingPresenter> dataProvider,
      Provider<FacialOnBoardingFragment.FacialOnBoardingView> presenterProvider,
      Provider<StateProducer<FaceOnBoardingUiState, OnBoardingEvent>> uiStateProvider,
      Provider<MutableSharedFlow<RequestState>> facialLocalNavigationProvider,
      Provider<DehkhodaProvider> dehkhodaProvider,
      Provider<DehkhodaTextResolver<OnBoardingText, FacialKey>> textProviderSource) {
    this.dataProvider = dataProvider;
    this.presenterProvider = presenterProvider;
    this.uiStateProvider = uiStateProvider;
    this.facialLocalNavigationProvider = facialLocalNavigationProvider;
    this.dehkhodaProvider = dehkhodaProvider;
    this.textProviderSource = textProviderSource;
  }

  public static MembersInjector<FacialOnBoardingFragment> create(
      Provider<FacialOnBoardingPresenter> dataProvider,
      Provider<FacialOnBoardingFragment.FacialOnBoardingView> presenterProvider,
      Provider<StateProducer<FaceOnBoardingUiState, OnBoardingEvent>> uiStateProvider,
      Provider<MutableSharedFlow<RequestState>> facialLocalNavigationProvider,
      Provider<DehkhodaProvider> dehkhodaProvider,
      Provider<DehkhodaTextResolver<OnBoardingText, FacialKey>> textProviderSource) {
    return new FacialBoardingMembersInjector(dataProvider, presenterProvider, uiStateProvider, facialLocalNavigationProvider, dehkhodaProvider, textProviderSource);
  }

  @Override
  public void injectMembers(FacialOnBoardingFragment instance) {
    // Steps run in order and each get() runs its provider now, so a throwing provider stops
    // injection partway and leaves the earlier fields set.
    CallPresenterInjector.injectDataProvider(instance, dataProvider.get());
    // Unlike the data slot, this passes the provider rather than a value taken from it.
    CallPresenterInjector.injectPresenterProvider(instance, presenterProvider);
    injectUiState(instance, uiStateProvider.get());
    injectFacialLocalNavigationAction(instance, facialLocalNavigationProvider.get());
    injectDehkhoda(instance, dehkhodaProvider.get());
    // DoubleCheck.lazy wraps the provider so the text resolver is created on first use and then
    // cached, while the other fields are resolved eagerly above.
    injectTextProvider(instance, DoubleCheck.lazy(textProviderSource));
  }

  /**
   * Assigns the field directly, so the fragment's field cannot be private.
   */
  public static void injectUiState(FacialOnBoardingFragment instance,
      StateProducer<FaceOnBoardingUiState, OnBoardingEvent> uiState) {
    instance.uiState = uiState;
  }

  public static void injectFacialLocalNavigationAction(FacialOnBoardingFragment instance,
      MutableSharedFlow<RequestState> facialLocalNavigationAction) {
    instance.facialLocalNavigationAction = facialLocalNavigationAction;
  }

  public static void injectDehkhoda(FacialOnBoardingFragment instance, DehkhodaProvider dehkhoda) {
    instance.dehkhoda = dehkhoda;
  }

  public static void injectTextProvider(FacialOnBoardingFragment instance,
      Lazy<DehkhodaTextResolver<OnBoardingText, FacialKey>> textProvider) {
    instance.textProvider = textProvider;
  }
}
