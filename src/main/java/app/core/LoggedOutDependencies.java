/*
 * Lists the services a logged-out unit expects its host component to supply: context, account,
 * config and preference managers, FIDO2 client, saved credentials, locale handling, SMS retrieval
 * and a shared flow of logged-out actions.
 */
package app.core;

import android.content.Context;

import cab.snapp.driver.auth.units.loggedout.publics.LoggedOutActions;

import com.google.android.gms.fido.fido2.Fido2ApiClient;

import javax.inject.Provider;
import kotlinx.coroutines.flow.MutableSharedFlow;

public interface LoggedOutDependencies {
   String huaweiAppId();

   /**
    * Returned as a Provider, so the container info is obtained when get is called rather than when
    * the dependencies are wired.
    */
   Provider<ContainerInfo> parentContainerInfoProvider();

   Startable getSMSRetrieverWrapper();

   MutableSharedFlow<LoggedOutActions> loggedOutActions();

   ActivityWrapper activityWrapper();

   Context context();

   AccountManager2 accountManager();

   ConfigManagerApi configManagerApi();

   SharedPreferencesManager sharedPreferencesManager();

   DehkhodaContainer dehkhodaContainer();

   Fido2ApiClient fido2ApiClient();

   GetSavedCredentialDataUseCase credentialDataProtoPreferenceRepository();

   LocaleManager localeManager();

   LocaleSelectionHandler supportedLocales();

   LocaleSelector localeHolder();
}
