package app.core;

import android.content.Context;

import com.google.android.gms.fido.fido2.Fido2ApiClient;

import dagger.BindsInstance;
import dagger.Component;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Dagger component whose parent bindings come from the three dependency types and own bindings
 * from AuthLoggedOutModule.
 */
@Component(
    modules = {
        AuthLoggedOutModule.class
    },
    dependencies = {
        LoggedOutDependencies.class,
        ParentDependencies.class,
        AppComponent3.class
    }
)
public interface AppComponent4 extends AppComponent2, AuthLoggedOutComponentDependencies, AuthDependencies {
    LoggedOutRouter router();

    // The re-declared members restate contracts from the extended interfaces, and Dagger
    // implements each one once.
    @Override
    void Inject(FacialBiometricsActivityInjector viewModel);

    @Override
    void Inject(LoggedOutActivity viewModel);

    @Override
    AccountManager accountManager();

    @Override
    ActivityWrapper activityWrapper();

    @Override
    ConfigManagerApi configManagerApi();

    @Override
    Context context();

    @Override
    GetSavedCredentialDataUseCase credentialDataProtoPreferenceRepository();

    @Override
    Fido2ApiClient fido2ApiClient();

    @Override
    DynamicEndpointsManager getDynamicEndpointsManage();

    @Override
    Startable getSMSRetrieverWrapper();

    @Override
    String huaweiAppId();

    @Override
    MutableSharedFlow loggedOutActions();

    @Override
    NetworkServiceBuilder networkServiceBuilder();

    @Override
    DehkhodaProvider otpDehkhoda();

    @Override
    SharedPreferencesManager sharedPreferencesManager();

    @Component.Factory
    interface Factory {
        /**
         * interactor and uiState are bound directly as instances, while the other three arguments
         * supply the declared dependency components.
         */
        AppComponent4 create(
            @BindsInstance LoggedOutFragment interactor,
            @BindsInstance LoggedOutUiState uiState,
            LoggedOutDependencies loggedOutComponentDependencies,
            ParentDependencies loggedOutComponentParent,
            AppComponent3 authComponent
        );
    }
}
