/*
 * Builds the Dagger graph for the car-info signup step. The factory null-checks its three inputs,
 * and the component wires its providers once in initialize. It then injects a CarInfoInteractor or
 * a CarInfoDataProvider and hands out the router. The interactor is bound as a fixed instance that
 * the presenter, state producer and router all receive. The API holder, state and router providers
 * are DoubleCheck-scoped, so each gives one instance per component.
 */
package app.core;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SignupComponents {

    public static final class SignupComponentFactoryImpl implements RouterComponent5.Factory {
        private SignupComponentFactoryImpl() {
        }

        @Override
        public RouterComponent5 create(CarInfoInteractor interactor, CarFormUiState uiState, CarInfoAuthComponent dependencies) {
            Preconditions.checkNotNull(interactor);
            Preconditions.checkNotNull(uiState);
            Preconditions.checkNotNull(dependencies);
            return new SignupComponentImpl(interactor, uiState, dependencies);
        }
    }

    public static final class SignupComponentImpl implements RouterComponent5 {
        public final CarInfoAuthComponent dependencies;
        public Provider<StateProducer<CarFormUiState, CarInfoEvent>> stateProvider;
        public Provider<ComposableHolders> apiProvider;
        public Provider<CarInfoNavigationTarget> routerProvider;
        public dagger.internal.Factory scopeProvider;
        public CarInfoPresenterFactory presenterFactory;

        public SignupComponentImpl(CarInfoInteractor interactor, CarFormUiState uiState, CarInfoAuthComponent dependencies) {
            this.dependencies = dependencies;
            // initialize must finish before Inject or router is called, since both read the fields
            // it sets.
            initialize(interactor, uiState, dependencies);
        }

        private CarInfoDataProvider injectCarInfoDataProvider(CarInfoDataProvider instance) {
            // signupRepository is read from the auth dependencies on each injection and throws if
            // it is null.
            CarInfoDataProviderMembersInjector.injectSignupRepository(instance, Preconditions.checkNotNullFromComponent(dependencies.signupRepository()));
            return instance;
        }

        private CarInfoInteractor injectCarInfoInteractor(CarInfoInteractor instance) {
            // Each interactor gets its own newly created data provider, which is fully injected
            // before being attached.
            ViewModelMembersInjector.injectDataProvider(instance, injectCarInfoDataProvider(CarInfoDataProviderFactory.newInstance()));
            ViewModelMembersInjector.injectPresenterProvider(instance, this.presenterFactory);
            CarInfoInteractorMembersInjector.injectCarInfoActions(instance, Preconditions.checkNotNullFromComponent(dependencies.carInfoActions()));
            // stateProvider is scoped, so every interactor injected by this component receives the
            // same state producer.
            CarInfoInteractorMembersInjector.injectState(instance, stateProvider.get());
            return instance;
        }

        private void initialize(CarInfoInteractor interactorParam, CarFormUiState uiStateParam, CarInfoAuthComponent dependenciesParam) {
            // apiProvider and scopeProvider are created first because the presenter, state and
            // router factories take them as inputs.
            this.apiProvider = DoubleCheck.provider(ComposableHoldersFactory2.create());
            this.scopeProvider = InstanceFactory.create(interactorParam);
            this.presenterFactory = CarInfoPresenterFactory.create(this.apiProvider, this.scopeProvider);
            this.stateProvider = DoubleCheck.provider(StateProducerFactory.create(InstanceFactory.create(uiStateParam), this.scopeProvider));
            // The router receives this component itself through InstanceFactory, plus the
            // interactor and the API holder provider.
            this.routerProvider = DoubleCheck.provider(RouterFactory.create(InstanceFactory.create(this), this.scopeProvider, this.apiProvider));
        }

        @Override
        public CarInfoNavigationTarget router() {
            return this.routerProvider.get();
        }

        @Override
        public void Inject(CarInfoInteractor target) {
            injectCarInfoInteractor(target);
        }

        @Override
        public void Inject(CarInfoDataProvider target) {
            injectCarInfoDataProvider(target);
        }
    }

    public static RouterComponent5.Factory factory() {
        return new SignupComponentFactoryImpl();
    }

    private SignupComponents() {}
}
