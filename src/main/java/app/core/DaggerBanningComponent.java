/*
 * Wires the banning screen. The factory checks its three inputs for null and hands them to a
 * component whose constructor only sets up providers, so nothing is built until first asked for.
 * Providers wrapped in DoubleCheck.provider build once and then return the same instance, so the
 * holders, state producer, dictionary, text resolver, banning API and router are shared by every
 * caller of one component. Inject gives a members injector those providers plus lambdas that read
 * the parent's dependencies at call time, and fills the fragment. The remaining methods pass
 * parent dependencies through, refusing null.
 */
package app.core;

import cab.snapp.driver.banning.dehkhoda.BanningDehkhodaKeys;
import cab.snapp.driver.banning.dehkhoda.BanningTexts;
import cab.snapp.driver.banning.network.BalyNetworkBanningApiService;

import android.content.Context;

import cab.snapp.driver.models.actions.MenuUnitsActions;
import cab.snapp.driver.support.units.supportMessage.api.SupportMessageActions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Implementation of {@link BanningComponent}: the router, state, dictionary and banning API once
 * per component, the rest from the parent's {@link BanningDependencies}.
 */
public final class DaggerBanningComponent {
    private DaggerBanningComponent() {
    }

    public static BanningComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements BanningComponent.Factory {
        @Override
        public BanningComponent create(BanningFragment interactor, BanningUiState uiState,
                                       BanningDependencies dependencies) {
            // Rejects a null argument here, before any provider is created.
            Preconditions.checkNotNull(interactor);
            Preconditions.checkNotNull(uiState);
            Preconditions.checkNotNull(dependencies);
            return new BanningComponentImpl(interactor, uiState, dependencies);
        }
    }

    private static final class BanningComponentImpl implements BanningComponent {
        private final BanningDependencies dependencies;
        private final Provider<ComposableHolders> composableHoldersProvider;
        private final Provider<StateProducer<BanningUiState, BanningAction>> stateProvider;
        private final Provider<BanningFragment.BanningView> presenterProvider;
        private final Provider<DehkhodaProvider> dehkhodaProvider;
        private final Provider<DehkhodaTextResolver<BanningTexts, BanningDehkhodaKeys>> textProvider;
        private final Provider<BalyNetworkBanningApiService> banningApiProvider;
        private final Provider<BanningRouter> routerProvider;

        private BanningComponentImpl(BanningFragment interactor, BanningUiState uiState,
                                     BanningDependencies dependencies) {
            this.dependencies = dependencies;
            // DoubleCheck.provider memoizes: the first get() runs the lambda and later calls
            // return that same object, with locking so concurrent first calls still build only
            // one.
            this.composableHoldersProvider = DoubleCheck.provider(BanningModule::composableHolders);
            // The state producer is made once, starting from the uiState given to the factory.
            this.stateProvider = DoubleCheck.provider(() -> BanningModule.stateProducer(uiState, interactor));
            // Not scoped: each recreation of the views gets a new view over the same holders.
            this.presenterProvider = () -> BanningModule.presenterContract(composableHoldersProvider.get(), interactor);
            // The parent's dehkhoda container is read and null-checked only when the first
            // dictionary is built.
            this.dehkhodaProvider = DoubleCheck.provider(() -> BanningModule.provideDehkhoda(
                    Preconditions.checkNotNullFromComponent(dependencies.dehkhodaContainer()),
                    BanningModule.provideFeatureTag(), interactor));
            this.textProvider = DoubleCheck.provider(() -> BanningModule.provideTextProvider(interactor));
            // The network builder is fetched from the parent only on first use of the API.
            this.banningApiProvider = DoubleCheck.provider(() -> BanningModule.banningApi(
                    Preconditions.checkNotNullFromComponent(dependencies.networkServiceBuilder())));
            // The router receives this component and the same holders instance that
            // presenterProvider builds views over.
            this.routerProvider = DoubleCheck.provider(() -> BanningModule.router(this, interactor, composableHoldersProvider.get()));
        }

        @Override
        public BanningRouter router() {
            // The first call builds the router; later calls reuse it.
            return routerProvider.get();
        }

        @Override
        public void Inject(BanningFragment interactor) {
            // The data provider supplier builds a new BanningDataProvider on each call, sharing
            // the scoped API. The parent lookups are wrapped in lambdas, so they run and are
            // null-checked whenever the injector asks, not when the component is created.
            BanningMembersInjector.create(
                    () -> new BanningDataProvider(banningApiProvider.get(),
                            Preconditions.checkNotNullFromComponent(dependencies.banningRepository())),
                    presenterProvider,
                    stateProvider,
                    () -> Preconditions.checkNotNullFromComponent(dependencies.getOpenAppApi()),
                    () -> Preconditions.checkNotNullFromComponent(dependencies.banningActions()),
                    () -> Preconditions.checkNotNullFromComponent(dependencies.supportMessageActions()),
                    dehkhodaProvider,
                    textProvider).injectMembers(interactor);
        }

        /**
         * Passes the parent's container through, throwing NullPointerException if it is null; the
         * other pass-through methods below do the same.
         */
        @Override
        public DehkhodaContainer dehkhodaContainer() {
            return Preconditions.checkNotNullFromComponent(dependencies.dehkhodaContainer());
        }

        @Override
        public TicketRepository ticketRepository() {
            return Preconditions.checkNotNullFromComponent(dependencies.ticketRepository());
        }

        @Override
        public ConfigManagerApi configManagerApi() {
            return Preconditions.checkNotNullFromComponent(dependencies.configManagerApi());
        }

        @Override
        public ProfileRepository profileRepository() {
            return Preconditions.checkNotNullFromComponent(dependencies.profileRepository());
        }

        @Override
        public MutableSharedFlow<MenuUnitsActions> menuAction() {
            return Preconditions.checkNotNullFromComponent(dependencies.menuAction());
        }

        @Override
        public MutableSharedFlow<SupportMessageActions> supportMessageActions() {
            return Preconditions.checkNotNullFromComponent(dependencies.supportMessageActions());
        }

        @Override
        public Context context() {
            return Preconditions.checkNotNullFromComponent(dependencies.context());
        }

        /** The data provider has no members to fill. */
        @Override
        public void Inject(BanningDataProvider dataProvider) {
        }
    }
}
