/*
 * Builds the OTP login unit's object graph by hand. The factory rejects null arguments and makes a
 * ComponentImpl, whose constructor wires providers that create objects only when asked.
 * Inject(OtpInteractor) hands those providers and the parent accessors to LoginViewInjector, which
 * fills the interactor's fields. Inject(OtpDataProvider) sets the data provider's API and
 * attestation. router() returns the single router made on its first call, and that router receives
 * this component.
 */
package app.core;

import android.content.Context;

import cab.snapp.driver.auth.units.loggedout.dehkhoda.AuthDehkhodaKeys;
import cab.snapp.driver.auth.units.otp.dehkhoda.OtpTexts;
import cab.snapp.driver.models.dataAccessLayer.entities.auth.OtpAttestation;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Component of the login (OTP) unit: its own bindings come from AuthModule, the rest from the
 * logged-out unit above it (ApplicationDependencies).
 */
public interface OtpComponent extends Component2<OtpInteractor, OtpDataProvider> {
    OtpRetrieverFragment router();

    static Factory factory() {
        return new ComponentFactory();
    }

    interface Factory {
        OtpComponent create(OtpInteractor interactor, OtpViewState uiState, ApplicationDependencies dependencies);
    }

    final class ComponentFactory implements Factory {
        @Override
        public OtpComponent create(OtpInteractor interactor, OtpViewState uiState, ApplicationDependencies dependencies) {
            // A null argument fails here at once instead of later inside a provider.
            Preconditions.checkNotNull(interactor);
            Preconditions.checkNotNull(uiState);
            Preconditions.checkNotNull(dependencies);
            return new ComponentImpl(interactor, uiState, dependencies);
        }
    }

    /**
     * Scoped bindings are made once, on first use; the presenter anew on each get.
     */
    final class ComponentImpl implements OtpComponent {
        private final ApplicationDependencies dependencies;
        private final Provider<ComposableHolders> composableHoldersProvider;
        private final Provider<OtpInteractor.OtpComposeHost> presenterProvider;
        private final Provider<StateProducer<OtpViewState, LoginAction>> stateProvider;
        private final Provider<Boolean> isGooglePlayAvailableProvider;
        private final Provider<AppCheckFetcher> appCheckProvider;
        private final Provider<LoginDataLayer> loginDataLayerProvider;
        private final Provider<DehkhodaTextResolver<OtpTexts, AuthDehkhodaKeys>> textProvider;
        private final Provider<OtpRetrieverFragment> routerProvider;

        ComponentImpl(OtpInteractor interactor, OtpViewState uiState, ApplicationDependencies dependencies) {
            this.dependencies = dependencies;
            // The context is read and null-checked at construction, so a missing context fails
            // here. The other parent accessors are checked only when their provider is used, and
            // checkNotNullFromComponent throws on null.
            final Context context = Preconditions.checkNotNullFromComponent(dependencies.context());
            // Every presenter and the router share this one set of composable holders.
            this.composableHoldersProvider = DoubleCheck.provider(AuthModule::composableHolders);
            this.presenterProvider = () -> AuthModule.presenterContract(composableHoldersProvider.get(), interactor);
            this.stateProvider = DoubleCheck.provider(() -> AuthModule.stateProducer(uiState, interactor));
            // This is computed once and read by both the app check choice and the OTP attestation,
            // so the two always agree about Play services.
            this.isGooglePlayAvailableProvider = DoubleCheck.provider(() -> AuthModule.Companion.isGooglePlayServiceAvailable(context));
            // The vendor-specific app check is picked from the Play flag and the Huawei app id,
            // then wrapped with the context. It is built only once.
            this.appCheckProvider = DoubleCheck.provider(() -> AuthModule.Companion.appCheck(
                    AuthModule.Companion.vendorAppCheck(isGooglePlayAvailableProvider.get(),
                            Preconditions.checkNotNullFromComponent(dependencies.huaweiAppId())), context));
            this.loginDataLayerProvider = DoubleCheck.provider(() -> new PasskeyLoginRepositoryImpl(
                    AuthModule.authPasskeyApi(Preconditions.checkNotNullFromComponent(dependencies.networkServiceBuilder()))));
            // This provider is not scoped, so each get asks AuthModule again for a text resolver
            // bound to the interactor.
            this.textProvider = () -> AuthModule.provideTextProvider(interactor);
            // Passing this gives the router the component. The handshake call runs only when the
            // router is first built.
            this.routerProvider = DoubleCheck.provider(() -> AuthModule.router(this, interactor, composableHoldersProvider.get(),
                    AuthModule.initiateHandshake(context)));
        }

        @Override
        public OtpRetrieverFragment router() {
            return routerProvider.get();
        }

        @Override
        public void Inject(OtpInteractor interactor) {
            // The dataProvider method reference and the OtpTimeManager lambda build new objects on
            // each get, while the scoped providers return their cached ones.
            LoginViewInjector.create(
                    this::dataProvider,
                    presenterProvider,
                    loginDataLayerProvider,
                    () -> Preconditions.checkNotNullFromComponent(dependencies.activityWrapper()),
                    () -> Preconditions.checkNotNullFromComponent(dependencies.loggedOutActions()),
                    () -> Preconditions.checkNotNullFromComponent(dependencies.accountManager()),
                    () -> Preconditions.checkNotNullFromComponent(dependencies.getSMSRetrieverWrapper()),
                    stateProvider,
                    appCheckProvider,
                    () -> Preconditions.checkNotNullFromComponent(dependencies.getDynamicEndpointsManage()),
                    () -> new OtpTimeManager(Preconditions.checkNotNullFromComponent(dependencies.sharedPreferencesManager())),
                    () -> Preconditions.checkNotNullFromComponent(dependencies.otpDehkhoda()),
                    textProvider).injectMembers(interactor);
        }

        @Override
        public void Inject(OtpDataProvider dataProvider) {
            dataProvider.authApi = AuthModule.authApi(Preconditions.checkNotNullFromComponent(dependencies.networkServiceBuilder()));
            // This uses the same cached Play-availability flag as the app check.
            OtpAttestation attestation = AuthModule.Companion.otpAttestation(isGooglePlayAvailableProvider.get());
            dataProvider.otpAttestation = attestation;
        }

        private OtpDataProvider dataProvider() {
            OtpDataProvider dataProvider = new OtpDataProvider(
                    Preconditions.checkNotNullFromComponent(dependencies.context()),
                    Preconditions.checkNotNullFromComponent(dependencies.configManagerApi()),
                    new FidoSignInRepository(Preconditions.checkNotNullFromComponent(dependencies.fido2ApiClient())),
                    Preconditions.checkNotNullFromComponent(dependencies.credentialDataProtoPreferenceRepository()));
            // The fields are set before returning, so whoever gets this data provider finds its
            // authApi and otpAttestation already in place.
            Inject(dataProvider);
            return dataProvider;
        }
    }
}
