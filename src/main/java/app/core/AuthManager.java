/*
 * Serves as the token source and refresh handler for the network layer, keeping all token state in
 * the account manager. getAccessToken and isAuthenticated read from the account manager, and
 * getRefreshTokenRequest builds a refresh call. onTokenRefreshed parses a JSON refresh response,
 * saves its tokens and expiry, and then passes the new access token to every registered stream.
 * onRefreshTokenError signs the user out only when the refresh was rejected with 401.
 */
package app.core;

import com.chuckerteam.chucker.api.ChuckerCollector;
import com.google.gson.Gson;

import java.util.ArrayList;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Call;

public final class AuthManager implements TokenAuthenticator, AuthListener {
    public final AccountManager2 accountManager;
    public final Provider<NetworkServiceBuilder> serviceProvider;
    public final RefreshTokenRequestBuilder refreshTokenBuilder;
    public final NetworkLogger networkLogger;
    public final ReportConfig reportConfig;
    /**
     * Streams registered through addStream that onTokenRefreshed notifies after each successful
     * refresh; duplicates are allowed, so a stream added twice is notified twice.
     */
    public final ArrayList<BankInputStream> streams;

    /**
     * Provides the saved access token, builds the refresh-token request
     * and stores the tokens it returns.
     * */
    public AuthManager(AccountManager2 balyAccountManager,
                       Provider<NetworkServiceBuilder> networkServiceBuilder,
                       RefreshTokenRequestBuilder refreshTokenRequestBuilder,
                       NetworkLogger networkLogger,
                       ChuckerCollector chuckerCollector,
                       ReportConfig reportConfig) {
        accountManager = balyAccountManager;
        serviceProvider = networkServiceBuilder;
        refreshTokenBuilder = refreshTokenRequestBuilder;
        this.networkLogger = networkLogger;
        this.reportConfig = reportConfig;
        streams = new ArrayList<>();
    }

    @Override
    public void addStream(BankInputStream stream) {
        // No check for an existing entry is made; a repeated add stores a second reference.
        streams.add(stream);
    }

    @Override
    public String getAccessToken() {
        return accountManager.savedAccessToken();
    }

    @Override
    public Call<ResponseBody> getRefreshTokenRequest() {
        // Asks the provider for a builder on every call, so this class keeps no builder of its
        // own.
        return refreshTokenBuilder.refreshTokenRequest(serviceProvider.get());
    }

    @Override
    public boolean isAuthenticated() {
        return accountManager.isUserAuthorized();
    }

    @Override
    public void onRefreshTokenError(int responseCode) {
        // 401: the refresh was rejected, so the user is signed out
        if (responseCode == 401) {
            // Every other response code is ignored, leaving the saved tokens and account as they
            // are.
            networkLogger.recordToLog("onRefreshTokenError: HTTP_UNAUTHORIZED");
            reportConfig.clearUser();
            accountManager.removeAccount();
        }
    }

    @Override
    public void onTokenRefreshed(String body) {
        networkLogger.recordToLog("onTokenRefreshed: Start");
        // A new Gson instance is built for each refresh and maps the body's fields into a
        // TokenResponse.
        TokenResponse response = new Gson().fromJson(body, TokenResponse.class);
        accountManager.setCachedAccessToken(response.getAccessToken());
        // A missing refresh token is stored as an empty string rather than null.
        accountManager.setRefreshToken(response.getRefreshToken() == null ? "" : response.getRefreshToken());
        accountManager.invalidateAuthToken(response.getAccessToken());
        // The expiry is turned into text by string concatenation, so an expiresIn of 3600 is
        // stored as "3600".
        accountManager.setExpiredAt(response.getExpiresIn() + "");
        networkLogger.recordToLog("onTokenRefreshed: End");

        // Streams are notified only after every account field has been written, so each one
        // receives the same access token that was just cached.
        for (BankInputStream stream : streams) {
            stream.onRefreshed(response.getAccessToken());
        }
    }

    @Override
    public void removeStream(BankInputStream stream) {
        // ArrayList.remove drops only the first equal entry; a stream added twice stays registered
        // once.
        streams.remove(stream);
    }
}
