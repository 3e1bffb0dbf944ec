/*
 * Injects a CreatePasskeyPresenter's fields from Dagger providers. injectMembers first fills the
 * fields shared through ViewModelMembersInjector, then the presenter's own fields through the
 * static inject methods, each of which is a plain field assignment. Most providers are resolved
 * once, at injection time. The view provider is handed over unresolved, and the text resolver is
 * wrapped so it is resolved on first use.
 */
package app.core;

import app.galdeto.passkey.units.createPasskey.dehkhoda.CreatePasskeyKeyResource;
import app.galdeto.passkey.units.createPasskey.dehkhoda.CreatePasskeyTextResource;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import kotlinx.coroutines.flow.FlowCollector;

import javax.inject.Provider;

/**
 * The eleven providers are stored exactly as given, and none is called before injectMembers runs.
 * Each call to injectMembers resolves them again, so whether two presenters share an object
 * depends on how each provider was bound.
 */
public final class CreatePasskeyMembersInjector implements MembersInjector<CreatePasskeyPresenter> {
  public final Provider<CreatePasskeyDataProvider> dataProvider;

  /**
   * This provider is injected as-is rather than resolved. The presenter can therefore obtain its
   * view later, and each time it calls get().
   */
  public final Provider<CreatePasskeyPresenter.CreatePasskeyView> presenterProvider;

  public final Provider<StateProducer<CreatePasskeyUiState, FeatureState>> state;

  public final Provider<RegistrationDataSource> registerDataLayer;

  public final Provider<ProfileRepository> profileRepository;

  public final Provider<FidoRegisterUseCase> fidoRegisterUseCase;

  public final Provider<UpdateCredentialDataUseCase> updateCredentialDataUseCase;

  public final Provider<ActivityWrapper> activityWrapper;

  public final Provider<FlowCollector<? super DetachPasskeyState>> passkeyActionFlow;

  public final Provider<DehkhodaProvider> dehkhoda;

  public final Provider<DehkhodaTextResolver<CreatePasskeyTextResource, CreatePasskeyKeyResource>> textProvider;

  public CreatePasskeyMembersInjector(
      Provider<CreatePasskeyDataProvider> dataProvider,
      Provider<CreatePasskeyPresenter.CreatePasskeyView> presenterProvider,
      Provider<StateProducer<CreatePasskeyUiState, FeatureState>> state,
      Provider<RegistrationDataSource> registerDataLayer,
      Provider<ProfileRepository> profileRepository,
      Provider<FidoRegisterUseCase> fidoRegisterUseCase,
      Provider<UpdateCredentialDataUseCase> updateCredentialDataUseCase,
      Provider<ActivityWrapper> activityWrapper,
      Provider<FlowCollector<? super DetachPasskeyState>> passkeyActionFlow,
      Provider<DehkhodaProvider> dehkhoda,
      Provider<DehkhodaTextResolver<CreatePasskeyTextResource, CreatePasskeyKeyResource>> textProvider) {
    this.dataProvider = dataProvider;
    this.presenterProvider = presenterProvider;
    this.state = state;
    this.registerDataLayer = registerDataLayer;
    this.profileRepository = profileRepository;
    this.fidoRegisterUseCase = fidoRegisterUseCase;
    this.updateCredentialDataUseCase = updateCredentialDataUseCase;
    this.activityWrapper = activityWrapper;
    this.passkeyActionFlow = passkeyActionFlow;
    this.dehkhoda = dehkhoda;
    this.textProvider = textProvider;
  }

  /**
   * Static factory that returns the same object the constructor would. No argument is null-checked
   * here, so a null provider only fails when injectMembers calls it.
   */
  public static MembersInjector<CreatePasskeyPresenter> create(
      Provider<CreatePasskeyDataProvider> dataProvider,
      Provider<CreatePasskeyPresenter.CreatePasskeyView> presenterProvider,
      Provider<StateProducer<CreatePasskeyUiState, FeatureState>> state,
      Provider<RegistrationDataSource> registerDataLayer,
      Provider<ProfileRepository> profileRepository,
      Provider<FidoRegisterUseCase> fidoRegisterUseCase,
      Provider<UpdateCredentialDataUseCase> updateCredentialDataUseCase,
      Provider<ActivityWrapper> activityWrapper,
      Provider<FlowCollector<? super DetachPasskeyState>> passkeyActionFlow,
      Provider<DehkhodaProvider> dehkhoda,
      Provider<DehkhodaTextResolver<CreatePasskeyTextResource, CreatePasskeyKeyResource>> textProvider) {
    return new CreatePasskeyMembersInjector(dataProvider, presenterProvider, state, registerDataLayer, profileRepository, fidoRegisterUseCase, updateCredentialDataUseCase, activityWrapper, passkeyActionFlow, dehkhoda, textProvider);
  }

  @Override
  public void injectMembers(CreatePasskeyPresenter instance) {
    // The base-class fields go first. The data provider is resolved at this point, and each get()
    // here may return a new object or a scoped one, depending on the binding.
    ViewModelMembersInjector.injectDataProvider(instance, dataProvider.get());
    // The Provider itself is passed, not its value, which is why presenterProvider is never called
    // inside this method.
    ViewModelMembersInjector.injectPresenterProvider(instance, presenterProvider);
    injectState(instance, state.get());
    injectRegisterDataLayer(instance, registerDataLayer.get());
    injectProfileRepository(instance, profileRepository.get());
    injectFidoRegisterUseCase(instance, fidoRegisterUseCase.get());
    injectUpdateCredentialDataUseCase(instance, updateCredentialDataUseCase.get());
    injectActivityWrapper(instance, activityWrapper.get());
    injectPasskeyActionFlow(instance, passkeyActionFlow.get());
    injectDehkhoda(instance, dehkhoda.get());
    // DoubleCheck.lazy defers textProvider.get() until the presenter first asks, then caches that
    // value inside this Lazy. Every injectMembers call creates a fresh Lazy, so two presenters do
    // not share the cached resolver through it.
    injectTextProvider(instance, DoubleCheck.lazy(textProvider));
  }

  /**
   * Each static injector writes straight to the presenter's field, so these fields must be visible
   * from this package. The methods can also be called on their own to set a single field without
   * resolving the other providers.
   */
  public static void injectState(CreatePasskeyPresenter instance,
      StateProducer<CreatePasskeyUiState, FeatureState> state) {
    instance.state = state;
  }

  public static void injectRegisterDataLayer(CreatePasskeyPresenter instance,
      RegistrationDataSource registerDataLayer) {
    instance.registerDataLayer = registerDataLayer;
  }

  public static void injectProfileRepository(CreatePasskeyPresenter instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectFidoRegisterUseCase(CreatePasskeyPresenter instance,
      FidoRegisterUseCase fidoRegisterUseCase) {
    instance.fidoRegisterUseCase = fidoRegisterUseCase;
  }

  public static void injectUpdateCredentialDataUseCase(CreatePasskeyPresenter instance,
      UpdateCredentialDataUseCase updateCredentialDataUseCase) {
    instance.updateCredentialDataUseCase = updateCredentialDataUseCase;
  }

  public static void injectActivityWrapper(CreatePasskeyPresenter instance,
      ActivityWrapper activityWrapper) {
    instance.activityWrapper = activityWrapper;
  }

  public static void injectPasskeyActionFlow(CreatePasskeyPresenter instance,
      FlowCollector<? super DetachPasskeyState> passkeyActionFlow) {
    instance.passkeyActionFlow = passkeyActionFlow;
  }

  public static void injectDehkhoda(CreatePasskeyPresenter instance, DehkhodaProvider dehkhoda) {
    instance.dehkhoda = dehkhoda;
  }

  public static void injectTextProvider(CreatePasskeyPresenter instance,
      Lazy<DehkhodaTextResolver<CreatePasskeyTextResource, CreatePasskeyKeyResource>> textProvider) {
    instance.textProvider = textProvider;
  }
}
