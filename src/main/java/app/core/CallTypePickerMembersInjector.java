/*
 * Dagger members injector that fills the fields of a CallTypePickerInteractor from six providers.
 * injectMembers resolves most providers once per call and assigns the results. The presenter
 * provider is handed over unresolved, and the text resolver is wrapped lazily. The data provider
 * and presenter go through ViewModelMembersInjector helpers, while the other four fields use the
 * static setters below.
 */
package app.core;

import cab.snapp.call.units.call.Navigate;
import cab.snapp.call.units.call.dehkhoda.CallDehkhodaKeys;
import cab.snapp.call.units.callTypePicker.dehkhoda.CallTypePickerTexts;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class CallTypePickerMembersInjector implements MembersInjector<CallTypePickerInteractor> {
  public final Provider<CallTypePickerDataProvider> dataProvider;

  public final Provider<CallTypePickerInteractor.CallTypePickerScreen> presenterProvider;

  public final Provider<StateProducer<CallTypePickerState, CallTypePickerEvent>> uiStateProvider;

  public final Provider<MutableSharedFlow<Navigate>> navigationFlowProvider;

  public final Provider<DehkhodaProvider> dehkhodaProvider;

  public final Provider<DehkhodaTextResolver<CallTypePickerTexts, CallDehkhodaKeys>> textProviderProvider;

  /**
   * Stores the providers without calling them, so nothing is created until injectMembers runs.
   */
  public CallTypePickerMembersInjector(Provider<CallTypePickerDataProvider> dataProvider,
      Provider<CallTypePickerInteractor.CallTypePickerScreen> presenterProvider,
      Provider<StateProducer<CallTypePickerState, CallTypePickerEvent>> uiStateProvider,
      Provider<MutableSharedFlow<Navigate>> navigationFlowProvider,
      Provider<DehkhodaProvider> dehkhodaProvider,
      Provider<DehkhodaTextResolver<CallTypePickerTexts, CallDehkhodaKeys>> textProviderProvider) {
    this.dataProvider = dataProvider;
    this.presenterProvider = presenterProvider;
    this.uiStateProvider = uiStateProvider;
    this.navigationFlowProvider = navigationFlowProvider;
    this.dehkhodaProvider = dehkhodaProvider;
    this.textProviderProvider = textProviderProvider;
  }

  /**
   * Static factory matching the constructor.
   */
  public static MembersInjector<CallTypePickerInteractor> create(
      Provider<CallTypePickerDataProvider> dataProvider,
      Provider<CallTypePickerInteractor.CallTypePickerScreen> presenterProvider,
      Provider<StateProducer<CallTypePickerState, CallTypePickerEvent>> uiStateProvider,
      Provider<MutableSharedFlow<Navigate>> navigationFlowProvider,
      Provider<DehkhodaProvider> dehkhodaProvider,
      Provider<DehkhodaTextResolver<CallTypePickerTexts, CallDehkhodaKeys>> textProviderProvider) {
    return new CallTypePickerMembersInjector(dataProvider, presenterProvider, uiStateProvider, navigationFlowProvider, dehkhodaProvider, textProviderProvider);
  }

  @Override
  public void injectMembers(CallTypePickerInteractor instance) {
    // Each call to injectMembers calls get again, so two injected instances may receive different
    // objects unless the provider is scoped.
    ViewModelMembersInjector.injectDataProvider(instance, dataProvider.get());
    // The Provider itself is passed rather than a value, so the instance decides when, and how
    // often, to obtain a presenter.
    ViewModelMembersInjector.injectPresenterProvider(instance, presenterProvider);
    injectUiState(instance, uiStateProvider.get());
    injectNavigationFlow(instance, navigationFlowProvider.get());
    injectDehkhoda(instance, dehkhodaProvider.get());
    // DoubleCheck.lazy delays creating the resolver until the first get on the Lazy, then caches
    // it for this instance only.
    injectTextProvider(instance, DoubleCheck.lazy(textProviderProvider));
  }

  /**
   * The static setters write the fields directly, so they can fill an instance by hand without the
   * providers.
   */
  public static void injectUiState(CallTypePickerInteractor instance,
      StateProducer<CallTypePickerState, CallTypePickerEvent> uiState) {
    instance.uiState = uiState;
  }

  public static void injectNavigationFlow(CallTypePickerInteractor instance,
      MutableSharedFlow<Navigate> navigationFlow) {
    instance.navigationFlow = navigationFlow;
  }

  public static void injectDehkhoda(CallTypePickerInteractor instance, DehkhodaProvider dehkhoda) {
    instance.dehkhoda = dehkhoda;
  }

  public static void injectTextProvider(CallTypePickerInteractor instance,
      Lazy<DehkhodaTextResolver<CallTypePickerTexts, CallDehkhodaKeys>> textProvider) {
    instance.textProvider = textProvider;
  }
}
