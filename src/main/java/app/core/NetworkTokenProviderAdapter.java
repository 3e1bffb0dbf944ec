/*
 * Adapts a TokenAuthenticator to the TokenRefreshAuthenticator base. Access-token lookup, the
 * authentication check and refresh outcomes are forwarded to it, and the refresh request is taken
 * from the Retrofit Call that it builds.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Call;

public final class NetworkTokenProviderAdapter extends TokenRefreshAuthenticator {
    public final TokenAuthenticator authenticator;

    public NetworkTokenProviderAdapter(TokenAuthenticator balyNetworkTokenAuthenticator) {
        Intrinsics.checkNotNullParameter(balyNetworkTokenAuthenticator, "balyNetworkTokenAuthenticator");
        this.authenticator = balyNetworkTokenAuthenticator;
    }

    @Override
    public void onRefreshTokenError(int statusCode) {
        this.authenticator.onRefreshTokenError(statusCode);
    }

    @Override
    public void onRefreshTokenSucceed(String body) {
        Intrinsics.checkNotNullParameter(body, "body");
        // The raw response body from a successful refresh goes to onTokenRefreshed and must not be
        // null.
        this.authenticator.onTokenRefreshed(body);
    }

    @Override
    public Request getTokenRefreshRequest() {
        // The Call must be non-null or checkNotNull throws; only its OkHttp Request is returned,
        // and the Call itself is never executed here.
        Call<ResponseBody> refreshTokenRequest = this.authenticator.getRefreshTokenRequest();
        Intrinsics.checkNotNull(refreshTokenRequest);
        Request request = refreshTokenRequest.request();
        Intrinsics.checkNotNullExpressionValue(request, "request(...)");
        return request;
    }

    @Override
    public String getAccessToken() {
        return this.authenticator.getAccessToken();
    }

    @Override
    public boolean isAuthenticated() {
        return this.authenticator.isAuthenticated();
    }
}
