/*
 * Wires the passkey management unit. The constructor wraps most bindings in DoubleCheck, so the
 * holders, state producer, dictionary, text resolver and router are each built on first use and
 * then reused for the component's life. The presenter contract is rebuilt on every get.
 * Inject(interactor) then sets the interactor's members and reads the action collector and
 * shared-preferences manager from the parent at that moment.
 */
package app.core;

import app.galdeto.passkey.units.passkeyManagement.dehkhoda.PasskeyManagementKeyResource;
import app.galdeto.passkey.units.passkeyManagement.dehkhoda.PasskeyManagementTextResource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implementation of {@link NavigationComponent}, the passkey management unit's component: router,
 * state and dictionary once per component, the rest from {@link PasskeyManagementDependencies}.
 */
public final class DaggerNavigationComponent {
    private DaggerNavigationComponent() {
    }

    public static NavigationComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements NavigationComponent.Factory {
        @Override
        public NavigationComponent create(PasskeyManagementInteractor interactor, PasskeyManagementState uiState,
                                          PasskeyManagementDependencies parentComponent) {
            // Dagger's checkNotNull throws a NullPointerException, so a null argument fails at
            // creation rather than inside a provider later.
            Preconditions.checkNotNull(interactor);
            Preconditions.checkNotNull(uiState);
            Preconditions.checkNotNull(parentComponent);
            return new NavigationComponentImpl(interactor, uiState, parentComponent);
        }
    }

    private static final class NavigationComponentImpl implements NavigationComponent {
        private final PasskeyManagementDependencies dependencies;
        private final Provider<ComposableHolders> composableHoldersProvider;
        private final Provider<StateProducer<PasskeyManagementState, PasskeyManagementAction>> stateProvider;
        private final Provider<PasskeyManagementInteractor.PasskeyManagementView> presenterProvider;
        private final Provider<DehkhodaProvider> dehkhodaProvider;
        private final Provider<DehkhodaTextResolver<PasskeyManagementTextResource, PasskeyManagementKeyResource>> textProvider;
        private final Provider<PasskeyManagementRouter> routerProvider;

        private NavigationComponentImpl(PasskeyManagementInteractor interactor, PasskeyManagementState uiState,
                                        PasskeyManagementDependencies dependencies) {
            this.dependencies = dependencies;
            // DoubleCheck.provider runs the wrapped factory once, on the first get, and returns
            // the cached object after that. The presenter contract and router both read these
            // holders.
            this.composableHoldersProvider = DoubleCheck.provider(PasskeyManagementModule.Companion::composableHolders);
            this.stateProvider = DoubleCheck.provider(() -> PasskeyManagementModule.Companion.stateProducer(uiState, interactor));
            // Left unwrapped, so every get builds a fresh presenter contract over the one set of
            // holders.
            this.presenterProvider = () -> PasskeyManagementModule.Companion.presenterContract(composableHoldersProvider.get(), interactor);
            // The dictionary container is read from the parent only when this provider first runs,
            // and a null from the parent throws at that point.
            this.dehkhodaProvider = DoubleCheck.provider(() -> PasskeyManagementModule.Companion.provideDehkhoda(
                    Preconditions.checkNotNullFromComponent(dependencies.dehkhodaContainer()),
                    PasskeyManagementModule.Companion.provideFeatureTag(), interactor));
            this.textProvider = DoubleCheck.provider(() -> PasskeyManagementModule.Companion.provideTextProvider(interactor));
            // The lambda runs only on the first router() call, after every field has been set, so
            // handing it this component is fine.
            this.routerProvider = DoubleCheck.provider(() -> PasskeyManagementModule.Companion.router(this, interactor, composableHoldersProvider.get()));
        }

        @Override
        public PasskeyManagementRouter router() {
            return routerProvider.get();
        }

        @Override
        public void Inject(PasskeyManagementInteractor interactor) {
            // Each Inject call hands over a new data provider, and this component sets none of its
            // members.
            ViewModelMembersInjector.injectDataProvider(interactor, new PasskeyManagementDataProvider());
            ViewModelMembersInjector.injectPresenterProvider(interactor, presenterProvider);
            interactor.state = stateProvider.get();
            interactor.dehkhoda = dehkhodaProvider.get();
            // The Lazy wraps the scoped provider. The resolver is built on the interactor's first
            // read and is the same object any other reader gets.
            interactor.textProvider = DoubleCheck.lazy(textProvider);
            interactor.passkeyManagementActionFlow = (kotlinx.coroutines.flow.FlowCollector) Preconditions.checkNotNullFromComponent(dependencies.getPasskeyManagementAction());
            // The use case is built anew on every Inject call, around the parent's
            // shared-preferences manager.
            interactor.removeLocalCredentialDataUseCase = PasskeyManagementSupportModule.removeLocalCredentialDataUseCase(
                    Preconditions.checkNotNullFromComponent(dependencies.sharedPreferencesManager()));
        }

        @Override
        public void Inject(PasskeyManagementDataProvider dataProvider) {
        }
    }
}
