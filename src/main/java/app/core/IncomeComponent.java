/*
 * Dagger component for the income screen. builder() returns a builder that collects the
 * interactor, the view factory and the parent component, and rejects null for each one.
 * IncomeComponentImpl wraps these values in providers and builds a memoized navigator and router
 * from them. When Inject(IncomeInteractor) is called, it fills the interactor's fields from its
 * own providers and from the parent component.
 */
package app.core;

import cab.snapp.driver.performancereport.dehkhoda.PerformanceReportKeyResource;
import cab.snapp.driver.performancereport.units.income.IncomeInteractor;
import cab.snapp.driver.performancereport.units.income.IncomeMembersInjector;
import cab.snapp.driver.performancereport.units.income.IncomeView;
import cab.snapp.driver.performancereport.units.income.textResource.IncomeTextResource;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class IncomeComponent {
  private IncomeComponent() {
  }

  public static RouterDependencies.Builder builder() {
    return new IncomeComponentBuilder();
  }

  public static final class IncomeComponentBuilder implements RouterDependencies.Builder {
    public IncomeInteractor interactor;

    public ViewFactory<IncomeView> viewFactory;

    public IncomeParentComponent parentComponent;

    private IncomeComponentBuilder() {
    }

    @Override
    public IncomeComponentBuilder interactor(IncomeInteractor interactor) {
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public IncomeComponentBuilder parentComponent(IncomeParentComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    @Override
    public IncomeComponentBuilder viewFactory(ViewFactory<IncomeView> viewFactory) {
      this.viewFactory = Preconditions.checkNotNull(viewFactory);
      return this;
    }

    @Override
    public RouterDependencies build() {
      // Each of these throws if its value was never set, so calling build() before all three
      // setters fails instead of returning a half-filled component.
      Preconditions.checkBuilderRequirement(interactor, IncomeInteractor.class);
      Preconditions.checkBuilderRequirement(viewFactory, ViewFactory.class);
      Preconditions.checkBuilderRequirement(parentComponent, IncomeParentComponent.class);
      return new IncomeComponentImpl(parentComponent, interactor, viewFactory);
    }
  }

  public static final class IncomeComponentImpl implements RouterDependencies {
    public final IncomeParentComponent parentComponent;

    public final Factory incomeComponentImplProvider;

    public final Factory interactorProvider;

    public final Factory viewFactoryProvider;

    public final Provider<Navigator> navigatorProvider;

    public final Provider<IncomeRouter> routerProvider;

    public final IncomePresenterFactory presenterFactory;

    public final Provider<DehkhodaTextResolver<IncomeTextResource, PerformanceReportKeyResource>> incomeTextProvider;

    public IncomeComponentImpl(IncomeParentComponent parentComponent, IncomeInteractor interactorParam,
        ViewFactory viewFactoryParam) {
      this.parentComponent = parentComponent;
      // The component wraps itself as a provider so that the router factory can receive it as a
      // dependency.
      this.incomeComponentImplProvider = InstanceFactory.create(this);
      this.interactorProvider = InstanceFactory.create(interactorParam);
      this.viewFactoryProvider = InstanceFactory.create(viewFactoryParam);
      // DoubleCheck memoizes the navigator and the router. The first get() creates the object, and
      // later calls return that same object, so router() always gives one router per component.
      this.navigatorProvider = DoubleCheck.provider(NavigatorFactory.create());
      this.routerProvider = DoubleCheck.provider(RouterFactory12.create(incomeComponentImplProvider, interactorProvider, viewFactoryProvider, navigatorProvider));
      // The presenter factory is not wrapped in DoubleCheck, but it depends on the memoized router
      // provider.
      this.presenterFactory = IncomePresenterFactory.create(routerProvider);
      // The text provider is memoized and later handed to the interactor as a Lazy, so it is built
      // only when the interactor first reads it.
      this.incomeTextProvider = DoubleCheck.provider(IncomeTextProviderFactory.create(interactorProvider));
    }

    @Override
    public IncomeRouter router() {
      return routerProvider.get();
    }

    /**
     * No members are injected here; the method does nothing.
     */
    @Override
    public void Inject(IncomeDataProvider provider) {
    }

    @Override
    public void Inject(IncomeInteractor injectInteractor) {
      // Each call creates a new data provider, while the presenter factory is shared. The parent's
      // values are checked for null and throw if the parent returns null.
      ViewModelMembersInjector.injectDataProvider(injectInteractor, new IncomeDataProvider());
      ViewModelMembersInjector.injectPresenterProvider(injectInteractor, presenterFactory);
      IncomeMembersInjector.injectPerformanceItem(injectInteractor, Preconditions.checkNotNullFromComponent(parentComponent.performanceItem()));
      IncomeMembersInjector.injectIncomeActions(injectInteractor, Preconditions.checkNotNullFromComponent(parentComponent.performanceReportIncomeActions()));
      IncomeMembersInjector.injectDehkhoda(injectInteractor, Preconditions.checkNotNullFromComponent(parentComponent.dehkhoda()));
      IncomeMembersInjector.injectTextProvider(injectInteractor, DoubleCheck.lazy(incomeTextProvider));
    }
  }
}
