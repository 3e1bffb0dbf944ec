/*
 * Dagger component wiring for the in-ride offer overlay. factory() returns a ComponentFactory
 * whose create null-checks the interactor, view factory and parent dependencies, then builds a
 * ComponentImpl around a fresh InRideOfferOverlayModule. The constructor wraps the given instances
 * and the component itself as instance providers, then chains memoized providers: the navigator
 * feeds the router, the router feeds the presenter contract, and the interactor feeds the text
 * resolver. The two Inject methods fill fields on an interactor or an OverlayDataSource, reading
 * the offer repository, broadcast action and dehkhoda from the parent dependencies on each call.
 */
package app.core;

import cab.snapp.driver.ride.units.inrideofferoverlay.InRideOfferOverlayInteractor;
import cab.snapp.driver.ride.units.inrideofferoverlay.InRideOfferOverlayMembersInjector;
import cab.snapp.driver.ride.units.inrideofferoverlay.InRideOfferOverlayView;
import cab.snapp.driver.ride.units.inrideofferoverlay.resource.InRideOfferOverlayTexts;
import cab.snapp.driver.ride.units.online.dehkhoda.RideDehkhodaKeys;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InRideOfferOverlayComponent {
   private InRideOfferOverlayComponent() {
   }

   /**
    * The int passed to ComponentFactory is ignored and only routes to the private constructor;
    * every call returns a new factory that holds no state.
    */
   public static InRideOfferOverlayDelegate.DelegateFactory factory() {
      return new InRideOfferOverlayComponent.ComponentFactory(0);
   }

   public static final class ComponentImpl implements InRideOfferOverlayDelegate {
      public final Provider<InRideOfferOverlayRouter> routerProvider;
      public final Provider<InRideOfferOverlayInteractor.ViewContract> listenerProvider;
      public final Factory overlayArgsProvider;
      public final Factory selfProvider;
      public final Factory viewProvider;
      public final Provider<Navigator> navigatorProvider;
      public final InRideOfferOverlayDependencies parentComponent;
      public final Provider<DehkhodaTextResolver<InRideOfferOverlayTexts, RideDehkhodaKeys>> textProvider;

      public ComponentImpl(InRideOfferOverlayModule module, InRideOfferOverlayDependencies dependencies, InRideOfferOverlayInteractor interactor, ViewFactory viewFactory) {
         this.parentComponent = dependencies;
         // The component exposes itself as a provider so the router factory can receive it; this
         // and the other instance providers must be assigned before routerProvider reads them, or
         // it would capture null.
         this.selfProvider = InstanceFactory.create(this);
         this.overlayArgsProvider = InstanceFactory.create(interactor);
         this.viewProvider = InstanceFactory.create(viewFactory);
         // DoubleCheck memoizes, so the navigator, router, presenter contract and text resolver
         // are each built at most once per ComponentImpl and shared by router() and every Inject
         // call. Each is assigned after the providers it depends on.
         this.navigatorProvider = DoubleCheck.provider(NavigatorProviderFactory.create(module));
         this.routerProvider = DoubleCheck.provider(InRideOfferOverlayRouterFactory.create(module, this.selfProvider, this.overlayArgsProvider, this.viewProvider, this.navigatorProvider));
         this.listenerProvider = DoubleCheck.provider(PresenterFactory2.create(this.routerProvider));
         this.textProvider = DoubleCheck.provider(InRideOfferOverlayTextProviderFactory.create(module, this.overlayArgsProvider));
      }

      @Override
      public InRideOfferOverlayRouter router() {
         return this.routerProvider.get();
      }

      @Override
      public void Inject(InRideOfferOverlayInteractor interactor) {
         // Each interactor injection gets its own new data source, given the offer repository
         // before the interactor receives it.
         OverlayDataSource dataSource = OverlayDataSourceFactory.newInstance();
         InRideOfferOverlayDependencies dependencies = this.parentComponent;
         // checkNotNullFromComponent throws if the parent dependencies return null for a required
         // binding.
         OverlayDataSourceMembersInjector.injectOfferRepository(dataSource, Preconditions.checkNotNullFromComponent(dependencies.offerRepository()));
         ViewModelMembersInjector.injectDataProvider(interactor, dataSource);
         // The provider itself is passed rather than a resolved contract, so the interactor
         // obtains the memoized presenter contract only when it asks.
         ViewModelMembersInjector.injectPresenterProvider(interactor, this.listenerProvider);
         InRideOfferOverlayMembersInjector.injectInRideOfferBroadcastAction(interactor, Preconditions.checkNotNullFromComponent(dependencies.inRideOfferBroadcastAction()));
         InRideOfferOverlayMembersInjector.injectDehkhoda(interactor, Preconditions.checkNotNullFromComponent(dependencies.dehkhoda()));
         // The text provider is passed in wrapped by DoubleCheck.lazy rather than as a resolved value.
         InRideOfferOverlayMembersInjector.injectTextProvider(interactor, DoubleCheck.lazy(this.textProvider));
      }

      @Override
      public void Inject(OverlayDataSource dataSource) {
         OverlayDataSourceMembersInjector.injectOfferRepository(dataSource, Preconditions.checkNotNullFromComponent(this.parentComponent.offerRepository()));
      }
   }

   public static final class ComponentFactory implements InRideOfferOverlayDelegate.DelegateFactory {
      public ComponentFactory(int marker) {
         this();
      }

      private ComponentFactory() {
      }

      @Override
      public InRideOfferOverlayDelegate create(InRideOfferOverlayInteractor interactor, ViewFactory<InRideOfferOverlayView> viewFactory, InRideOfferOverlayDependencies dependencies) {
         // Null arguments fail here, before any provider is built.
         Preconditions.checkNotNull(interactor);
         Preconditions.checkNotNull(viewFactory);
         Preconditions.checkNotNull(dependencies);
         return new InRideOfferOverlayComponent.ComponentImpl(new InRideOfferOverlayModule(), dependencies, interactor, viewFactory);
      }
   }
}
