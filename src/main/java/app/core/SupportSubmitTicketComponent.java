/*
 * Dagger component for the support submit-ticket screen. The factory null-checks the view, the
 * initial state and the parent dependencies, then builds an Impl. Impl wires memoized providers
 * for holders, router, presenter dependencies, state and text. Inject fills the view's fields from
 * those providers and from the parent component.
 */
package app.core;

import cab.snapp.driver.support.dehkhoda.SupportDehkhodaKey;
import cab.snapp.driver.support.units.supportSubmitTicket.textResource.SupportSubmitTicketTextResource;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SupportSubmitTicketComponent {
    private SupportSubmitTicketComponent() {
    }

    /**
     * Returns a new factory each call. The factory holds no state, so any instance works.
     */
    public static FacialBiometricsComponent2.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements FacialBiometricsComponent2.Factory {
        private Factory() {
        }

        @Override // FacialBiometricsComponent2.Factory
        public FacialBiometricsComponent2 create(SupportSubmitTicketView view, SupportSubmitTicketUiState state, ComponentDependencies parentComponent) {
            // All three inputs are required, and a null throws NullPointerException here before
            // any wiring happens.
            Preconditions.checkNotNull(view);
            Preconditions.checkNotNull(state);
            Preconditions.checkNotNull(parentComponent);
            return new Impl(view, state, parentComponent);
        }
    }

    private static final class Impl implements FacialBiometricsComponent2 {
        private final ComponentDependencies parentComponent;
        private Provider<ComposableHolders> configProvider;
        private dagger.internal.Factory contextProvider;
        private Provider<WindowPreferencesApplier2> presenterProvider;
        private Provider<FacialBiometricsRouterProvider> routerProvider;
        private Provider<StateProducer<SupportSubmitTicketUiState, TicketFormEvent>> stateProvider;
        private Provider<DehkhodaTextResolver<SupportSubmitTicketTextResource, SupportDehkhodaKey>> textProvider;
        private SupportSubmitTicketPresenterFactory presenter;

        private Impl(SupportSubmitTicketView view, SupportSubmitTicketUiState state, ComponentDependencies parentComponent) {
            this.parentComponent = parentComponent;
            initialize(view, state, parentComponent);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final SupportSubmitTicketView view, final SupportSubmitTicketUiState state, ComponentDependencies parentComponent) {
            // Providers wrapped in DoubleCheck create their value once per component instance and
            // reuse it.
            this.configProvider = DoubleCheck.provider(SupportSubmitTicketHoldersFactory.create());
            // The view itself is exposed as the context provider that the router, presenter, state
            // and text factories receive.
            this.contextProvider = InstanceFactory.create(view);
            // The router receives this component through InstanceFactory, so it must be built
            // after configProvider and contextProvider.
            this.routerProvider = DoubleCheck.provider(SupportSubmitTicketRouterFactory.create(InstanceFactory.create(this), contextProvider, configProvider));
            this.presenterProvider = DoubleCheck.provider(WindowPreferencesApplierFactory.create(routerProvider));
            // Not memoized: the presenter factory itself is injected, and it depends on
            // presenterProvider being set just above.
            this.presenter = SupportSubmitTicketPresenterFactory.create(configProvider, contextProvider, presenterProvider);
            this.stateProvider = DoubleCheck.provider(SupportSubmitTicketStateFactory.create(InstanceFactory.create(state), contextProvider));
            this.textProvider = DoubleCheck.provider(SupportSubmitTicketTextProviderFactory.create(contextProvider));
        }

        @Override // FacialBiometricsComponent2
        public void Inject(SupportSubmitTicketView view) {
            // A fresh data provider is created on every Inject call.
            CallPresenterInjector.injectDataProvider(view, new SupportSubmitTicketDataProvider());
            CallPresenterInjector.injectPresenterProvider(view, presenter);
            // Each parent dependency is null-checked, and a parent that returns null throws here.
            SupportSubmitTicketMembersInjector.injectSupportSubmitTicketActions(view, Preconditions.checkNotNullFromComponent(parentComponent.supportSubmitTicketActions()));
            SupportSubmitTicketMembersInjector.injectSelectedSubcategory(view, Preconditions.checkNotNullFromComponent(parentComponent.selectedSubcategory()));
            SupportSubmitTicketMembersInjector.injectTicketRepository(view, Preconditions.checkNotNullFromComponent(parentComponent.ticketRepository()));
            SupportSubmitTicketMembersInjector.injectState(view, stateProvider.get());
            SupportSubmitTicketMembersInjector.injectDehkhoda(view, Preconditions.checkNotNullFromComponent(parentComponent.supportDehkhodaProvider()));
            // The view receives a Lazy, so the text resolver is built only on its first use and
            // then reused.
            SupportSubmitTicketMembersInjector.injectTextProvider(view, DoubleCheck.lazy(textProvider));
        }

        @Override // FacialBiometricsComponent2
        public void Inject(SupportSubmitTicketDataProvider ride) {
        }

        @Override // FacialBiometricsComponent2
        public FacialBiometricsRouterProvider router() {
            return routerProvider.get();
        }
    }
}
