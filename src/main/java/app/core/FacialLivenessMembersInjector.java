/*
 * Injects a LivenessInteractor's fields from Dagger providers. injectMembers sets the shared base
 * fields through ViewModelMembersInjector, then the liveness fields through the static inject
 * methods, each of which is a direct field assignment. Every provider except the host and text
 * providers is resolved once per injection. The host provider is handed over unresolved, and the
 * text resolver is wrapped in a caching Lazy.
 */
package app.core;

import cab.snapp.facialbiometrics.units.facialBiometrics.dehkhoda.FacialKey;
import cab.snapp.facialbiometrics.units.liveness.dehkhoda.LivenessText;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class FacialLivenessMembersInjector implements MembersInjector<LivenessInteractor> {
  public final Provider<FacialLivenessDataProvider> dataProvider;

  /**
   * Injected as a provider rather than a value, so the interactor resolves its host when it needs
   * it, and again on each get().
   */
  public final Provider<LivenessInteractor.LivenessHost> presenterProvider;

  public final Provider<StateProducer<LivenessUiState, LivenessState>> uiState;

  public final Provider<LifecycleOwnerImpl> livenessLifecycle;

  public final Provider<MutableSharedFlow<RequestState>> facialLocalNavigationAction;

  public final Provider<FacialAnalysisProcessorCommand> facialAnalysisProcessorCommand;

  public final Provider<DehkhodaProvider> dehkhoda;

  public final Provider<DehkhodaTextResolver<LivenessText, FacialKey>> textProvider;

  public FacialLivenessMembersInjector(
      Provider<FacialLivenessDataProvider> dataProvider,
      Provider<LivenessInteractor.LivenessHost> presenterProvider,
      Provider<StateProducer<LivenessUiState, LivenessState>> uiState,
      Provider<LifecycleOwnerImpl> livenessLifecycle,
      Provider<MutableSharedFlow<RequestState>> facialLocalNavigationAction,
      Provider<FacialAnalysisProcessorCommand> facialAnalysisProcessorCommand,
      Provider<DehkhodaProvider> dehkhoda,
      Provider<DehkhodaTextResolver<LivenessText, FacialKey>> textProvider) {
    this.dataProvider = dataProvider;
    this.presenterProvider = presenterProvider;
    this.uiState = uiState;
    this.livenessLifecycle = livenessLifecycle;
    this.facialLocalNavigationAction = facialLocalNavigationAction;
    this.facialAnalysisProcessorCommand = facialAnalysisProcessorCommand;
    this.dehkhoda = dehkhoda;
    this.textProvider = textProvider;
  }

  /**
   * Static factory equivalent to the constructor. No provider is null-checked, so a null one fails
   * only inside injectMembers.
   */
  public static MembersInjector<LivenessInteractor> create(
      Provider<FacialLivenessDataProvider> dataProvider,
      Provider<LivenessInteractor.LivenessHost> presenterProvider,
      Provider<StateProducer<LivenessUiState, LivenessState>> uiState,
      Provider<LifecycleOwnerImpl> livenessLifecycle,
      Provider<MutableSharedFlow<RequestState>> facialLocalNavigationAction,
      Provider<FacialAnalysisProcessorCommand> facialAnalysisProcessorCommand,
      Provider<DehkhodaProvider> dehkhoda,
      Provider<DehkhodaTextResolver<LivenessText, FacialKey>> textProvider) {
    return new FacialLivenessMembersInjector(dataProvider, presenterProvider, uiState, livenessLifecycle, facialLocalNavigationAction, facialAnalysisProcessorCommand, dehkhoda, textProvider);
  }

  @Override
  public void injectMembers(LivenessInteractor instance) {
    // Base-class fields are set before the liveness fields. The data provider is resolved now, and
    // each injection resolves it again.
    ViewModelMembersInjector.injectDataProvider(instance, dataProvider.get());
    // The host provider itself is stored, so no host is created during injection.
    ViewModelMembersInjector.injectPresenterProvider(instance, presenterProvider);
    injectUiState(instance, uiState.get());
    injectLivenessLifecycle(instance, livenessLifecycle.get());
    injectFacialLocalNavigationAction(instance, facialLocalNavigationAction.get());
    injectFacialAnalysisProcessorCommand(instance, facialAnalysisProcessorCommand.get());
    injectDehkhoda(instance, dehkhoda.get());
    // DoubleCheck.lazy postpones resolving the text resolver until the interactor first reads it,
    // then keeps that value for this Lazy only.
    injectTextProvider(instance, DoubleCheck.lazy(textProvider));
  }

  /**
   * These static injectors assign fields directly, so the fields must be accessible from this
   * package. They can also set a single field without touching the other providers.
   */
  public static void injectUiState(LivenessInteractor instance,
      StateProducer<LivenessUiState, LivenessState> uiState) {
    instance.uiState = uiState;
  }

  public static void injectLivenessLifecycle(LivenessInteractor instance,
      LifecycleOwnerImpl livenessLifecycle) {
    instance.livenessLifecycle = livenessLifecycle;
  }

  public static void injectFacialLocalNavigationAction(LivenessInteractor instance,
      MutableSharedFlow<RequestState> facialLocalNavigationAction) {
    instance.facialLocalNavigationAction = facialLocalNavigationAction;
  }

  public static void injectFacialAnalysisProcessorCommand(LivenessInteractor instance,
      FacialAnalysisProcessorCommand facialAnalysisProcessorCommand) {
    instance.facialAnalysisProcessorCommand = facialAnalysisProcessorCommand;
  }

  public static void injectDehkhoda(LivenessInteractor instance, DehkhodaProvider dehkhoda) {
    instance.dehkhoda = dehkhoda;
  }

  public static void injectTextProvider(LivenessInteractor instance,
      Lazy<DehkhodaTextResolver<LivenessText, FacialKey>> textProvider) {
    instance.textProvider = textProvider;
  }
}
