/*
 * Dagger factory that produces the OkHttp Interceptor from ApiModule.quicInterceptor. On each
 * call, get pulls a ClientFactory and a NetworkTokenProviderAdapter from their providers and hands
 * them to the module. The static quicInterceptor helper does the same with values already in hand.
 */
package app.core;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class QuicInterceptorFactory implements Factory<Interceptor> {
    public final ApiModule module;
    public final Provider<ClientFactory> cfProvider;
    public final Provider<NetworkTokenProviderAdapter> ntProvider;


    public QuicInterceptorFactory(ApiModule module, Provider<ClientFactory> cfProvider, Provider<NetworkTokenProviderAdapter> ntProvider) {
        this.module = module;
        this.cfProvider = cfProvider;
        this.ntProvider = ntProvider;
    }
    public static QuicInterceptorFactory create(ApiModule module, Provider<ClientFactory> cfProvider, Provider<NetworkTokenProviderAdapter> ntProvider) {
        return new QuicInterceptorFactory(module, cfProvider, ntProvider);
    }
    public static Interceptor quicInterceptor(ApiModule module, ClientFactory cf, NetworkTokenProviderAdapter nt) {
        // Throws NullPointerException if the module returns null, because a @Provides result may
        // not be null.
        return Preconditions.checkNotNullFromProvides(module.quicInterceptor(cf, nt));
    }

    @Override
    public Interceptor get() {
        // Both providers are read on every get, so each call can receive fresh dependencies if
        // their bindings are unscoped.
        ClientFactory cf = cfProvider.get();
        NetworkTokenProviderAdapter nt = ntProvider.get();
        return quicInterceptor(module, cf, nt);
    }
}
