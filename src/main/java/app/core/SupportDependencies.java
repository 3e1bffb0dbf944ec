package app.core;

import android.content.Context;

import cab.snapp.driver.models.repositories.network.BalyNetworkTicketApiService;
import cab.snapp.driver.support.units.support.publics.SupportActions;
import com.jakewharton.rxrelay2.PublishRelay;

/**
 * What the support unit takes from the dashboard that opens it: the app's services and stores,
 * and the relay it tells the dashboard through that it wants to close.
 */
public interface SupportDependencies {
    Context context();

    DehkhodaContainer dehkhodaContainer();

    NetworkServiceBuilder networkServiceBuilder();

    TicketRepository ticketRepository();

    BalyNetworkTicketApiService ticketApiService();

    SharedPreferencesManager sharedPreferencesManager();

    ProfileRepository profileRepository();

    ConfigManagerApi configManagerApi();

    PublishRelay<SupportActions> supportActions();
}
