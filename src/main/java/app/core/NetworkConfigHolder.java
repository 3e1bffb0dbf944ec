/*
 * Eager singleton that implements the header, URL-path and authenticator interfaces by forwarding
 * each call to one of three delegates. The delegates are read once from NetworkConfigStore while
 * INSTANCE is built during class initialization, so later replacements inside that store are not
 * seen here. Each forwarding method first rejects null arguments through Intrinsics checks, then
 * returns the delegate's result unchanged.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.util.Map;

import kotlin.reflect.KClass;

import okhttp3.Authenticator;

public final class NetworkConfigHolder implements NetworkHeaders, NetworkUrlPath, AuthenticatorHolder {
    public static final NetworkConfigHolder INSTANCE = new NetworkConfigHolder();

    public final AuthenticatorHolder authenticatorHolder;
    public final NetworkHeaders networkHeaders;
    public final NetworkUrlPath networkUrlPath;

    private NetworkConfigHolder() {
        this.networkHeaders = NetworkConfigStore.access$getNetworkHeaders$p();
        this.networkUrlPath = NetworkConfigStore.access$getNetworkUrlPath$p();
        this.authenticatorHolder = NetworkConfigStore.access$getAuthenticatorHolder$p();
    }

    @Override
    public Authenticator createClientAuthenticatorOrThrow(TokenAuthenticator networkTokenAuthenticator) {
        Intrinsics.checkNotNullParameter(networkTokenAuthenticator, "networkTokenAuthenticator");
        return authenticatorHolder.createClientAuthenticatorOrThrow(networkTokenAuthenticator);
    }

    @Override
    public Map<String, String> getDefaultHeaders(KClass<? extends Annotation> kClass, String... strArr) {
        Intrinsics.checkNotNullParameter(kClass, "annotation");
        Intrinsics.checkNotNullParameter(strArr, "ignores");
        return networkHeaders.getDefaultHeaders(kClass, strArr);
    }

    @Override
    public String getPathValue_xXDu168(KClass<? extends Annotation> kClass, String str) {
        Intrinsics.checkNotNullParameter(kClass, "annotation");
        Intrinsics.checkNotNullParameter(str, "path");
        return networkUrlPath.getPathValue_xXDu168(kClass, str);
    }

    @Override
    public TokenAuthenticator getTokenAuthenticator() {
        return authenticatorHolder.getTokenAuthenticator();
    }
}
