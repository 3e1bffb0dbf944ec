/*
 * Dagger-style implementation of the support ticket component for the subcategory screen.
 * factory() returns a factory whose create rejects null arguments and builds
 * SupportSubcategoryComponentImpl, which wires providers from the interactor, the UI state and the
 * parent component. Most providers are DoubleCheck-wrapped, so the action, category and
 * subcategory flows, the state, the texts and the router are each created once per component.
 * Accessor callers and injected members therefore get the same instances. The other accessors
 * forward to the parent and throw NullPointerException when it returns null.
 */
package app.core;

import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo;
import cab.snapp.driver.models.dataAccessLayer.entities.SupportCategory;
import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory;
import cab.snapp.driver.models.repositories.network.BalyNetworkTicketApiService;
import cab.snapp.driver.support.dehkhoda.SupportDehkhodaKey;
import cab.snapp.driver.support.units.supportRideDetails.textResource.SupportRideDetailsTextResource;
import cab.snapp.driver.support.units.supportSubcategory.api.SupportSubcategoryActions;
import cab.snapp.driver.support.units.supportSubcategory.network.BalyNetworkSupportSubcategoryApiService;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class SupportSubcategoryComponentFactory {
  private SupportSubcategoryComponentFactory() {
  }

  public static SupportTicketComponent.Factory factory() {
    return new ComponentFactoryImpl();
  }

  public static final class ComponentFactoryImpl implements SupportTicketComponent.Factory {
    private ComponentFactoryImpl() {
    }

    @Override
    public SupportTicketComponent create(SupportRideDetailsInteractor interactor,
        SupportRideDetailsUiState uiState, SupportParentComponent parentComponent) {
      // A null argument fails here with NullPointerException before any provider is built.
      Preconditions.checkNotNull(interactor);
      Preconditions.checkNotNull(uiState);
      Preconditions.checkNotNull(parentComponent);
      return new SupportSubcategoryComponentImpl(interactor, uiState, parentComponent);
    }
  }

  public static final class SupportSubcategoryComponentImpl implements SupportTicketComponent {
    public final Provider<MutableSharedFlow<SupportCategory>> categoryProvider;

    public final Provider<MutableSharedFlow<SupportSubcategory>> subcategoryProvider;

    public final Provider<MutableSharedFlow<SupportSubcategoryActions>> subcategoryActionsProvider;

    public final Provider<StateProducer<SupportRideDetailsUiState, InstantCashOutEvent>> stateProvider;

    public final Provider<SupportSubcategoryRouter> routerProvider;

    public final Provider<DehkhodaTextResolver<SupportRideDetailsTextResource, SupportDehkhodaKey>> textResourceProvider;

    public final SupportParentComponent parentComponent;

    public final Provider<ComposableHolders> composableHoldersProvider;

    /**
     * Supplies the interactor instance passed to create. It is the shared second input of the
     * presenter, text, state and router factories.
     */
    public final dagger.internal.Factory configManagerApiProvider;

    /**
     * Handed to the interactor as its presenter provider. Unlike most providers here, it is not
     * wrapped in DoubleCheck.
     */
    public final SupportSubcategoryPresenterFactory presenterFactory;

    public SupportSubcategoryComponentImpl(SupportRideDetailsInteractor interactorInstance,
        SupportRideDetailsUiState uiStateInstance, SupportParentComponent parentComponent) {

      this.parentComponent = parentComponent;
      // Providers are created in dependency order: the holders and the interactor instance come
      // before the factories that consume them. DoubleCheck only wraps each factory, so no object
      // is built until its first get.
      this.composableHoldersProvider = DoubleCheck.provider(SupportSubcategoryComposableHoldersFactory.create());
      this.configManagerApiProvider = InstanceFactory.create(interactorInstance);
      this.presenterFactory = SupportSubcategoryPresenterFactory.create(composableHoldersProvider, configManagerApiProvider);
      this.subcategoryActionsProvider = DoubleCheck.provider(SubcategoryActionsFactory.create());
      this.categoryProvider = DoubleCheck.provider(CategoryFactory.create());
      this.textResourceProvider = DoubleCheck.provider(TextResourceFactory.create(configManagerApiProvider));
      this.stateProvider = DoubleCheck.provider(StateFactory.create(InstanceFactory.create(uiStateInstance), configManagerApiProvider));
      this.subcategoryProvider = DoubleCheck.provider(SubcategoryFactory.create());
      // The router receives this component as an instance binding. It is built on the first
      // router() call and reused afterwards.
      this.routerProvider = DoubleCheck.provider(RouterFactory.create(InstanceFactory.create(this), configManagerApiProvider, composableHoldersProvider));
    }

    @Override
    public MutableSharedFlow<RideHistoryInfo> rideHistoryInfo() {
      // Nothing is cached here, so each call asks the parent again and gets whatever the parent's
      // own scoping returns.
      return Preconditions.checkNotNullFromComponent(parentComponent.rideHistoryInfo());
    }

    @Override
    public TicketRepository ticketRepository() {
      return Preconditions.checkNotNullFromComponent(parentComponent.ticketRepository());
    }

    @Override
    public DehkhodaProvider supportDehkhodaProvider() {
      return Preconditions.checkNotNullFromComponent(parentComponent.supportDehkhodaProvider());
    }

    @Override
    public BalyNetworkTicketApiService ticketApiService() {
      return Preconditions.checkNotNullFromComponent(parentComponent.ticketApiService());
    }

    @Override
    public BalyNetworkSupportSubcategoryApiService supportSubcategoryApi() {
      return Preconditions.checkNotNullFromComponent(parentComponent.supportSubcategoryApi());
    }

    @Override
    public MutableSharedFlow<SupportSubcategoryActions> supportSubcategoryActions() {
      // Returns the same flow instance that injectSupportRideDetailsInteractor gives the
      // interactor, so both sides use one flow.
      return subcategoryActionsProvider.get();
    }

    @Override
    public MutableSharedFlow<SupportCategory> selectedCategory() {
      return categoryProvider.get();
    }

    @Override
    public MutableSharedFlow<SupportSubcategory> selectedSubcategory() {
      // The subcategory flow is exposed only through this accessor. The interactor injection below
      // does not receive it.
      return subcategoryProvider.get();
    }

    @Override
    public SupportSubcategoryRouter router() {
      return routerProvider.get();
    }

    @Override
    public void Inject(SupportRideDetailsInteractor viewModel) {
      injectSupportRideDetailsInteractor(viewModel);
    }

    @Override
    public void Inject(SupportSubcategoryPresenter presenterMembers) {
      injectSupportSubcategoryPresenter(presenterMembers);
    }

    private SupportSubcategoryPresenter injectSupportSubcategoryPresenter(
        SupportSubcategoryPresenter instance) {
      // Sets the subcategory API service from the parent. This is also applied to the data
      // provider built for each interactor injection.
      SubcategoryInjector.injectSubcategoryApiService(instance, Preconditions.checkNotNullFromComponent(parentComponent.supportSubcategoryApi()));
      return instance;
    }

    private SupportRideDetailsInteractor injectSupportRideDetailsInteractor(
        SupportRideDetailsInteractor instance) {
      // Each interactor injection builds a new data provider from the parent's config manager and
      // runs the presenter injector on it, so data providers are never shared between injections.
      ViewModelMembersInjector.injectDataProvider(instance, injectSupportSubcategoryPresenter(SupportSubcategoryFactory.newInstance(Preconditions.checkNotNullFromComponent(parentComponent.configManagerApi()))));
      ViewModelMembersInjector.injectPresenterProvider(instance, presenterFactory);
      SupportRideDetailsInjector.injectRideDetailsActions(instance, Preconditions.checkNotNullFromComponent(parentComponent.rideDetailsActions()));
      SupportRideDetailsInjector.injectSupportSubcategoryActions(instance, subcategoryActionsProvider.get());
      SupportRideDetailsInjector.injectRideHistoryInfo(instance, Preconditions.checkNotNullFromComponent(parentComponent.rideHistoryInfo()));
      SupportRideDetailsInjector.injectSelectedCategory(instance, categoryProvider.get());
      // Texts are passed as a Lazy, so the resolver is created only when the interactor first uses
      // it, and then kept by DoubleCheck.
      SupportRideDetailsInjector.injectTextProvider(instance, DoubleCheck.lazy(textResourceProvider));
      SupportRideDetailsInjector.injectDehkhoda(instance, Preconditions.checkNotNullFromComponent(parentComponent.supportDehkhodaProvider()));
      // State comes from its cached provider, so repeated injections receive the same state
      // producer.
      SupportRideDetailsInjector.injectState(instance, stateProvider.get());
      return instance;
    }
  }
}
