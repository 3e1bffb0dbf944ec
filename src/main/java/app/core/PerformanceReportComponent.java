/*
 * Builds the dependency graph for a performance report detail screen. A builder collects the
 * parent component, the interactor and the view factory. Impl then wires providers for the router,
 * presenter, two shared flows and a text resolver. On request it injects these, along with values
 * from the parent component, into a DetailInteractor or DetailDataProvider. Parent values are
 * fetched at each injection or accessor call, and a null from the parent throws
 * NullPointerException.
 */
package app.core;

import cab.snapp.driver.performancereport.dehkhoda.PerformanceReportKeyResource;
import cab.snapp.driver.performancereport.models.entities.PerformanceItem;
import cab.snapp.driver.performancereport.units.detail.DetailInteractor;
import cab.snapp.driver.performancereport.units.detail.DetailMembersInjector;
import cab.snapp.driver.performancereport.units.detail.DetailView;
import cab.snapp.driver.performancereport.units.detail.textResource.DetailTextResource;
import cab.snapp.driver.performancereport.units.income.api.IncomeActions;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Never instantiated; builder() is the only entry point.
 */
public final class PerformanceReportComponent {
   private PerformanceReportComponent() {
   }

   public static DetailComponent.Builder builder() {
      return new Builder();
   }

   /**
    * All three setters must be called, in any order, before build(). Each setter rejects null with
    * NullPointerException.
    */
   public static final class Builder implements DetailComponent.Builder {
      public PerformanceReportComponent2 parentComponent;
      public ViewFactory<DetailView> viewFactory;
      public DetailInteractor interactor;

      private Builder() {
      }

      @Override
      public DetailComponent build() {
         // A missing value throws IllegalStateException naming its class; interactor is checked
         // first.
         Preconditions.checkBuilderRequirement(this.interactor, DetailInteractor.class);
         Preconditions.checkBuilderRequirement(this.viewFactory, ViewFactory.class);
         Preconditions.checkBuilderRequirement(this.parentComponent, PerformanceReportComponent2.class);
         // Impl takes its arguments in the order parent, interactor, view factory, not in the
         // order they were checked.
         return new PerformanceReportComponent.Impl(this.parentComponent, this.interactor, this.viewFactory);
      }

      @Override
      public Builder interactor(DetailInteractor interactor) {
         this.interactor = Preconditions.checkNotNull(interactor);
         return this;
      }

      @Override
      public Builder parentComponent(PerformanceReportComponent2 component) {
         this.parentComponent = Preconditions.checkNotNull(component);
         return this;
      }

      @Override
      public Builder viewFactory(ViewFactory<DetailView> viewFactory) {
         this.viewFactory = Preconditions.checkNotNull(viewFactory);
         return this;
      }
   }

   /**
    * Holds the per-screen graph. Router, navigator, flows and text resolver are cached once per
    * Impl, and the presenter factory is not.
    */
   public static final class Impl implements DetailComponent {
      public final PerformanceReportComponent2 parentComponent;
      public final Factory selfProvider;
      public final Factory interactorProvider;
      public final Factory viewFactoryProvider;
      public final Provider<Navigator> navigatorProvider;
      public final Provider<PerformanceReportIncomeRouter> routerProvider;
      public final DetailPresenter_Factory presenterProvider;
      public final Provider<MutableSharedFlow<IncomeActions>> incomeActionsProvider;
      public final Provider<MutableSharedFlow<PerformanceItem>> performanceItemProvider;
      public final Provider<DehkhodaTextResolver<DetailTextResource, PerformanceReportKeyResource>> textProvider;

      public Impl(PerformanceReportComponent2 parentComponent, DetailInteractor interactor, ViewFactory<DetailView> viewFactory) {
         // Wraps this component so the router factory can receive the component itself among its
         // dependencies.
         this.selfProvider = InstanceFactory.create(this);
         this.parentComponent = parentComponent;
         this.interactorProvider = InstanceFactory.create(interactor);
         this.viewFactoryProvider = InstanceFactory.create(viewFactory);
         this.navigatorProvider = DoubleCheck.provider(NavigatorFactory.create());
         // The router depends on the component, interactor, view factory and navigator, and is
         // built on the first router() call or the first presenter request.
         this.routerProvider = DoubleCheck.provider(IncomeRouterFactory.create(this.selfProvider, this.interactorProvider, this.viewFactoryProvider, this.navigatorProvider));
         // Unlike its neighbours, the presenter factory is not wrapped by DoubleCheck.provider and
         // reaches the interactor as a provider, not an instance.
         this.presenterProvider = DetailPresenter_Factory.create(this.routerProvider);
         // Each flow is created once per Impl, so the interactor and callers of the accessors
         // share the same flow object.
         this.incomeActionsProvider = DoubleCheck.provider(IncomeActionsFactory.create());
         this.performanceItemProvider = DoubleCheck.provider(PerformanceItemFactory.create());
         // The lambda captures the builder's interactor, and DoubleCheck runs it at most once.
         this.textProvider = DoubleCheck.provider(() -> PerformanceReportModule.provideTextProvider(interactor));
      }

      @Override
      public PerformanceReportIncomeRouter router() {
         return this.routerProvider.get();
      }

      @Override
      public MutableSharedFlow<IncomeActions> performanceReportIncomeActions() {
         return this.incomeActionsProvider.get();
      }

      @Override
      public MutableSharedFlow<PerformanceItem> performanceItem() {
         return this.performanceItemProvider.get();
      }

      /**
       * Delegates to the parent on every call, with no caching here.
       */
      @Override
      public DehkhodaProvider dehkhoda() {
         return Preconditions.checkNotNullFromComponent(this.parentComponent.dehkhoda());
      }

      /**
       * Builds a new DetailDataProvider on each call and gives it the parent's repository before
       * handing it to the interactor. The text resolver stays built from the builder's interactor,
       * even if a different one is passed here.
       */
      @Override
      public void Inject(DetailInteractor interactor) {
         DetailDataProvider dataProvider = DetailDataProvider_Factory.newInstance();
         PerformanceReportRepositoryInjector.injectPerformanceReportRepository(dataProvider, Preconditions.checkNotNullFromComponent(this.parentComponent.performanceReportRepository()));
         ViewModelMembersInjector.injectDataProvider(interactor, dataProvider);
         // The interactor receives the presenter factory itself, so it can obtain presenters
         // later.
         ViewModelMembersInjector.injectPresenterProvider(interactor, this.presenterProvider);
         DetailMembersInjector.injectDetailActions(interactor, Preconditions.checkNotNullFromComponent(this.parentComponent.performanceReportDetailActions()));
         // Injects the cached flow instance returned by get(), the same one
         // performanceReportIncomeActions() returns.
         DetailMembersInjector.injectIncomeActions(interactor, this.incomeActionsProvider.get());
         DetailMembersInjector.injectPerformanceItemFlow(interactor, this.performanceItemProvider.get());
         DetailMembersInjector.injectDehkhoda(interactor, Preconditions.checkNotNullFromComponent(this.parentComponent.dehkhoda()));
         // The text resolver goes in wrapped by DoubleCheck.lazy rather than fetched here.
         DetailMembersInjector.injectTextProvider(interactor, DoubleCheck.lazy(this.textProvider));
      }

      /**
       * Sets only the repository on a data provider that was created elsewhere.
       */
      @Override
      public void Inject(DetailDataProvider dataProvider) {
         PerformanceReportRepositoryInjector.injectPerformanceReportRepository(dataProvider, Preconditions.checkNotNullFromComponent(this.parentComponent.performanceReportRepository()));
      }
   }
}
