/*
 * Wires the passkey creation screen. The factory rejects null inputs, and the component
 * constructor only sets up providers, so objects are built on first use. DoubleCheck-wrapped
 * providers build once and hand back the same instance afterwards, which makes the router, state
 * producer, register API, repository, dictionary and text resolver shared within one component.
 * Inject hands those providers to the members injector that fills the presenter, together with
 * lambdas that build use cases or read the shared component at call time.
 */
package app.core;

import app.galdeto.passkey.network.BalyNetworkPasskeyRegisterApiService;
import app.galdeto.passkey.units.createPasskey.dehkhoda.CreatePasskeyKeyResource;
import app.galdeto.passkey.units.createPasskey.dehkhoda.CreatePasskeyTextResource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implementation of {@link CreatePasskeyComponent}: router, state, dictionary and register API once
 * per component; the profile, FIDO2 client, preferences and the done-signal from the parent's
 * {@link SharedComponent}, the network from the app's network component.
 */
public final class DaggerCreatePasskeyComponent {
    private DaggerCreatePasskeyComponent() {
    }

    public static CreatePasskeyComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements CreatePasskeyComponent.Factory {
        @Override
        public CreatePasskeyComponent create(CreatePasskeyPresenter presenter, CreatePasskeyUiState initialState,
                                             SharedComponent sharedComponent, AppComponent7 androidComponent) {
            // Each argument must be non-null; a null fails here with NullPointerException rather
            // than later inside a provider.
            Preconditions.checkNotNull(presenter);
            Preconditions.checkNotNull(initialState);
            Preconditions.checkNotNull(sharedComponent);
            Preconditions.checkNotNull(androidComponent);
            return new CreatePasskeyComponentImpl(presenter, initialState, sharedComponent, androidComponent);
        }
    }

    private static final class CreatePasskeyComponentImpl implements CreatePasskeyComponent {
        private final SharedComponent dependencies;
        private final Provider<ComposableHolders> composableHoldersProvider;
        private final Provider<StateProducer<CreatePasskeyUiState, FeatureState>> stateProvider;
        private final Provider<CreatePasskeyPresenter.CreatePasskeyView> presenterProvider;
        private final Provider<BalyNetworkPasskeyRegisterApiService> registerServiceProvider;
        private final Provider<RegistrationDataSource> registerDataLayerProvider;
        private final Provider<DehkhodaProvider> dehkhodaProvider;
        private final Provider<DehkhodaTextResolver<CreatePasskeyTextResource, CreatePasskeyKeyResource>> textProvider;
        private final Provider<PasskeyRouter> routerProvider;

        private CreatePasskeyComponentImpl(CreatePasskeyPresenter presenter, CreatePasskeyUiState initialState,
                                           SharedComponent dependencies, AppComponent7 androidComponent) {
            this.dependencies = dependencies;
            this.composableHoldersProvider = DoubleCheck.provider(PasskeyModule::composableHolders);
            this.stateProvider = DoubleCheck.provider(() -> PasskeyModule.stateProducer(initialState, presenter));
            // Unscoped: each get() makes a new view contract over the same scoped holders.
            this.presenterProvider = () -> PasskeyModule.presenterContract(composableHoldersProvider.get(), presenter);
            // The network builder is read from the app's network component only when the service
            // is first needed.
            this.registerServiceProvider = DoubleCheck.provider(() -> PasskeyModule.Companion.providePasskeyRegisterApiService(
                    Preconditions.checkNotNullFromComponent(androidComponent.networkServiceBuilder())));
            // Scoped, so every injection reuses one repository and, through it, one service
            // instance.
            this.registerDataLayerProvider = DoubleCheck.provider(() -> new PasskeyRegisterRepositoryImpl(registerServiceProvider.get()));
            this.dehkhodaProvider = DoubleCheck.provider(() -> PasskeyModule.provideDehkhoda(
                    Preconditions.checkNotNullFromComponent(dependencies.dehkhodaContainer()),
                    PasskeyModule.provideFeatureTag(), presenter));
            this.textProvider = DoubleCheck.provider(() -> PasskeyModule.Companion.provideTextProvider(presenter));
            // The router receives this component and the same holders instance the view contract
            // uses.
            this.routerProvider = DoubleCheck.provider(() -> PasskeyModule.router(this, presenter, composableHoldersProvider.get()));
        }

        @Override
        public PasskeyRouter router() {
            // The first call builds the router; later calls return the same one.
            return routerProvider.get();
        }

        @Override
        public void Inject(CreatePasskeyPresenter presenter) {
            // The data provider comes from its no-argument constructor on each request. The FIDO2
            // and credential-data use cases are rebuilt, with new repositories, every time the
            // injector asks for them. The parent's client and preferences manager are fetched
            // again on each of those calls and must not be null.
            CreatePasskeyMembersInjector.create(
                    CreatePasskeyDataProvider::new,
                    presenterProvider,
                    stateProvider,
                    registerDataLayerProvider,
                    () -> Preconditions.checkNotNullFromComponent(dependencies.getProfileRepository()),
                    () -> new FidoRegisterUseCase(new FidoRepositoryImpl(Preconditions.checkNotNullFromComponent(dependencies.fido2ApiClient()))),
                    () -> new UpdateCredentialDataUseCase(new CredentialDataProtoPreferenceRepositoryImpl(
                            Preconditions.checkNotNullFromComponent(dependencies.sharedPreferencesManager()))),
                    () -> Preconditions.checkNotNullFromComponent(dependencies.activityWrapper()),
                    () -> Preconditions.checkNotNullFromComponent(dependencies.getCreatePasskeyAction()),
                    dehkhodaProvider,
                    textProvider).injectMembers(presenter);
        }

        /**
         * The data provider has no members to fill here.
         */
        @Override
        public void Inject(CreatePasskeyDataProvider dataProvider) {
        }
    }
}
