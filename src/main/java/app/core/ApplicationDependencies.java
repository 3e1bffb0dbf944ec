/*
 * Declares the app-wide objects that a dependent component needs from its parent: text and config
 * sources, endpoint and shared preferences, account and network builders, a shared flow of
 * logged-out actions, an SMS retriever starter, saved credentials, a FIDO2 client and the Android
 * Context.
 */
package app.core;

import android.content.Context;

import cab.snapp.driver.auth.units.loggedout.publics.LoggedOutActions;

import com.google.android.gms.fido.fido2.Fido2ApiClient;
import kotlinx.coroutines.flow.MutableSharedFlow;

public interface ApplicationDependencies {
    DehkhodaProvider otpDehkhoda();

    EndpointPrefs getDynamicEndpointsManage();

    AccountManager2 accountManager();

    String huaweiAppId();

    NetworkServiceBuilder networkServiceBuilder();

    MutableSharedFlow<LoggedOutActions> loggedOutActions();

    Startable getSMSRetrieverWrapper();

    ActivityWrapper activityWrapper();

    ConfigManagerApi configManagerApi();

    SharedPreferencesManager sharedPreferencesManager();

    GetSavedCredentialDataUseCase credentialDataProtoPreferenceRepository();

    Fido2ApiClient fido2ApiClient();

    Context context();
}
