/*
 * Builds the About Us dependency graph. factory() hands out a FactoryImpl, whose create rejects
 * null arguments and builds an AboutUsComponentImpl around a new AboutUsModule. The constructor
 * wires providers in dependency order, wrapping most in DoubleCheck so each value is made once per
 * component and then reused. Inject(AboutUsPresenter) pulls from those providers to fill the
 * presenter. The accessors router(), webviewActions() and urlRelay() return those same cached
 * objects, so the presenter and any reader of the accessors share one instance.
 */
package app.core;

import cab.snapp.driver.units.aboutus.network.BalyNetworkAboutUsApiService;
import cab.snapp.driver.webview.publics.InAppWebViewActions;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import kotlin.Pair;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AboutUsComponentFactory {
    private AboutUsComponentFactory() {
    }

    /**
     * Each call returns a new FactoryImpl; it holds no state, so any instance builds the same kind
     * of graph.
     */
    public static AboutUsComponent.Factory factory() {
        return new FactoryImpl();
    }

    public static final class FactoryImpl implements AboutUsComponent.Factory {
        private FactoryImpl() {
        }

        @Override
        public AboutUsComponent create(AboutUsPresenter presenter, AboutUsUiState uiState, AboutUsDependencies aboutusComponent, ParentDependencies coreComponent) {
            Preconditions.checkNotNull(presenter);
            Preconditions.checkNotNull(uiState);
            Preconditions.checkNotNull(aboutusComponent);
            Preconditions.checkNotNull(coreComponent);
            // Every argument above throws if null before any wiring starts, so the component is
            // never half-built.
            return new AboutUsComponentImpl(new AboutUsModule(), aboutusComponent, presenter, uiState);
        }
    }

    public static final class AboutUsComponentImpl implements AboutUsComponent {
        /**
         * Parent dependencies supply aboutUsActions, localeProvider and networkServiceBuilder
         * here; each read goes through checkNotNullFromComponent, which throws when the parent
         * returns null.
         */
        public final AboutUsDependencies component;
        public final Provider<BalyNetworkAboutUsApiService> aboutUsApiServiceProvider;
        public final Provider<ComposableHolders> composableHoldersProvider;
        public final dagger.internal.Factory dataProviderFactory;
        public final Provider<TermsRouter> routerProvider;
        public final Provider<AboutUsPresenterContract> presenterProvider;
        public final AboutUsPresenterRouter presenterRouter;
        public final Provider<PublishRelay<InAppWebViewActions>> webviewActionsProvider;
        public final Provider<BehaviorRelay<Pair<String, String>>> urlRelayProvider;
        public final Provider<StateProducer<AboutUsUiState, AboutUsEvent>> stateProducerProvider;

        public AboutUsComponentImpl(AboutUsModule aboutUsModule,
                AboutUsDependencies aboutusComponent, AboutUsPresenter aboutUsPresenterParam, AboutUsUiState uiStateParam) {

            this.component = aboutusComponent;
            // The builder is read through NetworkServiceBuilderProvider, not at construction, and
            // DoubleCheck keeps the first API service built, so every data provider filled by this
            // component gets the same service.
            this.aboutUsApiServiceProvider = DoubleCheck.provider(AboutUsApiServiceFactory.create(aboutUsModule, new AboutUsComponentImpl.NetworkServiceBuilderProvider(aboutusComponent)));
            this.composableHoldersProvider = DoubleCheck.provider(aboutUsModule::composableHolders);
            // Wraps the presenter given to create as a provider; the router, presenterRouter and
            // state producer all receive this same presenter.
            this.dataProviderFactory = InstanceFactory.create(aboutUsPresenterParam);
            // The arguments are taken from fields assigned above, so this line must follow them.
            // The router factory is also given the component itself.
            this.routerProvider = DoubleCheck.provider(AboutUsRouterFactory.create(aboutUsModule, InstanceFactory.create(this), this.dataProviderFactory, this.composableHoldersProvider, new AboutUsComponentImpl.LocaleProviderFactory(aboutusComponent)));
            // Depends on routerProvider, so it must be assigned after the line above.
            this.presenterProvider = DoubleCheck.provider(AboutUsPresenterFactory.create(aboutUsModule, this.routerProvider));
            // Not wrapped in DoubleCheck. The one object built here is handed as-is to each
            // injected presenter.
            this.presenterRouter = AboutUsPresenterRouter.create(this.composableHoldersProvider, this.dataProviderFactory, this.presenterProvider);
            this.webviewActionsProvider = DoubleCheck.provider(AboutUsWebviewActionsFactory.create(aboutUsModule));
            this.urlRelayProvider = DoubleCheck.provider(AboutUsUrlRelayFactory.create(aboutUsModule));
            this.stateProducerProvider = DoubleCheck.provider(AboutUsStateFactory.create(aboutUsModule, InstanceFactory.create(uiStateParam), this.dataProviderFactory));
        }

        @Override
        public void Inject(AboutUsPresenter aboutUsPresenter) {
            // A fresh data provider is made per call and given the shared API service before it
            // reaches the presenter, so the presenter never holds one without its service.
            AboutUsDataProvider dataProvider = AboutUsDataProviderFactory.newInstance();
            AboutUsApiServiceInjector.injectAboutUsApiService(dataProvider, this.aboutUsApiServiceProvider.get());
            ViewModelMembersInjector.injectDataProvider(aboutUsPresenter, dataProvider);
            ViewModelMembersInjector.injectPresenterProvider(aboutUsPresenter, this.presenterRouter);
            // Actions come from the parent dependencies rather than this component's module, and a
            // null result throws.
            AboutUsMembersInjector.injectAboutUsActions(aboutUsPresenter, Preconditions.checkNotNullFromComponent(component.aboutUsActions()));
            AboutUsMembersInjector.injectInAppWebViewActions(aboutUsPresenter, this.webviewActionsProvider.get());
            AboutUsMembersInjector.injectAboutUsTermsUrl(aboutUsPresenter, this.urlRelayProvider.get());
            AboutUsMembersInjector.injectState(aboutUsPresenter, this.stateProducerProvider.get());
        }

        @Override
        public void Inject(AboutUsDataProvider aboutUsDataProvider) {
            // Fills only the API service, the same cached instance that Inject(AboutUsPresenter)
            // gives its data providers.
            AboutUsApiServiceInjector.injectAboutUsApiService(aboutUsDataProvider, this.aboutUsApiServiceProvider.get());
        }

        @Override
        public TermsRouter router() {
            return this.routerProvider.get();
        }

        @Override
        public PublishRelay<InAppWebViewActions> webviewActions() {
            return this.webviewActionsProvider.get();
        }

        @Override
        public BehaviorRelay<Pair<String, String>> urlRelay() {
            return this.urlRelayProvider.get();
        }

        @Override
        public NetworkLocaleProvider localeProvider() {
            // Not cached: each call asks the parent again.
            return Preconditions.checkNotNullFromComponent(this.component.localeProvider());
        }

        /**
         * Provider adapter that reads localeProvider from the parent on each get() rather than
         * once; it is passed to the router factory so the read happens only when that factory
         * asks.
         */
        public static final class LocaleProviderFactory implements Provider<NetworkLocaleProvider> {
            public final AboutUsDependencies component;

            public LocaleProviderFactory(AboutUsDependencies aboutusComponent) {
                this.component = aboutusComponent;
            }

            @Override
            public NetworkLocaleProvider get() {
                return Preconditions.checkNotNullFromComponent(this.component.localeProvider());
            }
        }

        /**
         * Same adapter pattern for the network service builder, used only by the API service
         * factory, which is asked for the builder when the service is first built.
         */
        public static final class NetworkServiceBuilderProvider implements Provider<NetworkServiceBuilder> {
            public final AboutUsDependencies component;

            public NetworkServiceBuilderProvider(AboutUsDependencies aboutusComponent) {
                this.component = aboutusComponent;
            }

            @Override
            public NetworkServiceBuilder get() {
                return Preconditions.checkNotNullFromComponent(this.component.networkServiceBuilder());
            }
        }
    }
}
