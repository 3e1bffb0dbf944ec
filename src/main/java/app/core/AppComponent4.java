/*
 * Dagger component for the logged-out screen that installs AuthLoggedOutModule, takes further
 * bindings from three component dependencies, and injects members into the fragment and the data
 * provider. Besides the router, it re-exposes the context, network builder, preferences, FIDO2
 * client and other objects declared by ApplicationDependencies, so child components can depend on
 * this component. An instance is built only through Factory, which binds the fragment and UI state
 * as instances and receives the three dependency objects.
 */
package app.core;

import android.content.Context;

import cab.snapp.driver.auth.units.loggedout.publics.LoggedOutActions;

import com.google.android.gms.fido.fido2.Fido2ApiClient;

import dagger.BindsInstance;
import dagger.Component;
import kotlinx.coroutines.flow.MutableSharedFlow;

@Component(
    modules = {
        AuthLoggedOutModule.class
    },
    dependencies = {
        LoggedOutDependencies.class,
        AppHost.class,
        AppComponent7.class
    }
)
public interface AppComponent4 extends Component2<LoggedOutFragment, LoggedOutDataProvider>, ApplicationDependencies {
    LoggedOutRouter router();

    @Override
    void Inject(LoggedOutDataProvider dataProvider);

    @Override
    void Inject(LoggedOutFragment interactor);

    @Override
    AccountManager2 accountManager();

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
    EndpointPrefs getDynamicEndpointsManage();

    @Override
    Startable getSMSRetrieverWrapper();

    @Override
    String huaweiAppId();

    @Override
    MutableSharedFlow<LoggedOutActions> loggedOutActions();

    @Override
    NetworkServiceBuilder networkServiceBuilder();

    @Override
    DehkhodaProvider otpDehkhoda();

    @Override
    SharedPreferencesManager sharedPreferencesManager();

    @Component.Factory
    interface Factory {
        /**
         * Dagger generates the implementation of this method, and it requires every argument to be
         * non-null. The bound fragment and UI state become injectable anywhere in this graph.
         */
        AppComponent4 create(
            @BindsInstance LoggedOutFragment interactor,
            @BindsInstance LoggedOutUiState uiState,
            LoggedOutDependencies loggedOutComponentDependencies,
            AppHost loggedOutComponentParent,
            AppComponent7 authComponent
        );
    }
}
