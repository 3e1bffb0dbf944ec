package app.core;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * The access token of the signed-in driver and how to refresh it.
 */
public interface TokenAuthenticator {
    String getAccessToken();

    boolean isAuthenticated();

    Call<ResponseBody> getRefreshTokenRequest();

    /**
     * body is the refresh endpoint's answer holding the new tokens.
     */
    void onTokenRefreshed(String body);

    void onRefreshTokenError(int responseCode);
}
