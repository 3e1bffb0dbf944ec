/*
 * Dagger-style implementation of the phone-number editing component. factory() returns a factory
 * whose create rejects null arguments and builds EditPhoneNumberComponentImpl. That constructor
 * wires providers from the unit instance, the UI state and the parent component. Most providers
 * are DoubleCheck-wrapped, so each value is created once per component and shared. The Inject
 * methods fill members from those providers and from the parent component.
 */
package app.core;

import cab.snapp.driver.profile.dehkhoda.ProfileDehkhodaKeys;
import cab.snapp.driver.profile.units.phonenumber.dehkhoda.EditPhoneNumberTexts;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPhoneNumberComponentFactory {
  private EditPhoneNumberComponentFactory() {
  }

  public static EditPhoneNumberComponent.Factory factory() {
    return new ComponentFactoryImpl();
  }

  public static final class ComponentFactoryImpl implements EditPhoneNumberComponent.Factory {
    private ComponentFactoryImpl() {
    }

    @Override
    public EditPhoneNumberComponent create(EditPhoneNumberUnit interactor,
        DocumentUploaderScreenState uiState, ProfileComponentApi parentComponent) {
      // A null argument fails here with NullPointerException before any provider is built.
      Preconditions.checkNotNull(interactor);
      Preconditions.checkNotNull(uiState);
      Preconditions.checkNotNull(parentComponent);
      return new EditPhoneNumberComponentImpl(parentComponent, interactor, uiState);
    }
  }

  public static final class EditPhoneNumberComponentImpl implements EditPhoneNumberComponent {
    public final Provider<ComposableInteractorHolder> routerProvider;

    public final ProfileComponentApi parentComponent;

    public final Provider<ComposableHolders> composableHoldersProvider;

    /**
     * Supplies the unit instance passed to create. It is the shared second input of the presenter,
     * state, text and router factories.
     */
    public final dagger.internal.Factory configManagerApiProvider;

    /**
     * Handed to the unit as its presenter provider. Unlike the providers below, it is not wrapped
     * in DoubleCheck here.
     */
    public final EditPhoneNumberPresenterFactory presenterFactory;

    public final Provider<StateProducer<DocumentUploaderScreenState, EditPhoneNumberEvent>> stateProvider;

    public final Provider<DehkhodaTextResolver<EditPhoneNumberTexts, ProfileDehkhodaKeys>> textProviderProvider;

    public EditPhoneNumberComponentImpl(ProfileComponentApi parentComponent,
        EditPhoneNumberUnit interactorInstance, DocumentUploaderScreenState uiStateInstance) {

      this.parentComponent = parentComponent;
      // DoubleCheck only wraps the factory, so nothing is created yet. On first get the holders
      // are built once and the same set reaches both the presenter and the router.
      this.composableHoldersProvider = DoubleCheck.provider(EditPhoneNumberHoldersFactory.create());
      this.configManagerApiProvider = InstanceFactory.create(interactorInstance);
      this.presenterFactory = EditPhoneNumberPresenterFactory.create(composableHoldersProvider, configManagerApiProvider);
      this.stateProvider = DoubleCheck.provider(EditPhoneNumberStateFactory.create(InstanceFactory.create(uiStateInstance), configManagerApiProvider));
      this.textProviderProvider = DoubleCheck.provider(EditPhoneNumberTextsFactory.create(configManagerApiProvider));
      // The router receives this component as an instance binding. It is built on the first
      // router() call and reused afterwards.
      this.routerProvider = DoubleCheck.provider(EditPhoneNumberRouterFactory.create(InstanceFactory.create(this), configManagerApiProvider, composableHoldersProvider));
    }

    @Override
    public ComposableInteractorHolder router() {
      return routerProvider.get();
    }

    @Override
    public void Inject(EditPhoneNumberUnit viewModel) {
      injectEditPhoneNumberUnit(viewModel);
    }

    @Override
    public void Inject(ProfileDataProvider profileRepository) {
      injectProfileRepository(profileRepository);
    }

    /**
     * Sets the profile repository from the parent on the given data provider. A null from the
     * parent throws NullPointerException.
     */
    private ProfileDataProvider injectProfileRepository(ProfileDataProvider instance) {
      ProfileRepositoryMembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(parentComponent.profileRepository()));
      return instance;
    }

    private EditPhoneNumberUnit injectEditPhoneNumberUnit(EditPhoneNumberUnit instance) {
      // Every injection builds and injects a new data provider, so units never share one. The
      // state, by contrast, comes from the cached provider and is the same instance each time.
      ViewModelMembersInjector.injectDataProvider(instance, injectProfileRepository(ProfileRepositoryFactory.newInstance()));
      ViewModelMembersInjector.injectPresenterProvider(instance, presenterFactory);
      EditPhoneNumberUnitInjector.injectEditPhoneNumberActions(instance, Preconditions.checkNotNullFromComponent(parentComponent.editPersonalInfoActions()));
      EditPhoneNumberUnitInjector.injectState(instance, stateProvider.get());
      EditPhoneNumberUnitInjector.injectDehkhoda(instance, Preconditions.checkNotNullFromComponent(parentComponent.dehkhoda()));
      // Texts are passed as a Lazy, so the resolver is created only when the unit first uses it,
      // and then kept by DoubleCheck.
      EditPhoneNumberUnitInjector.injectTextProvider(instance, DoubleCheck.lazy(textProviderProvider));
      return instance;
    }
  }
}
