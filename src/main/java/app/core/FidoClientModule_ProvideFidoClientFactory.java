/*
 * A Dagger factory that builds a Fido2ApiClient from an injected Context. get pulls a Context from
 * the provider on each call and hands it to the static provideFidoClient. That method delegates to
 * the app's providers module and rejects a null result through
 * Preconditions.checkNotNullFromProvides.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.fido.fido2.Fido2ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FidoClientModule_ProvideFidoClientFactory implements Factory<Fido2ApiClient> {
    public final Provider<Context> contextProvider;

    public FidoClientModule_ProvideFidoClientFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static FidoClientModule_ProvideFidoClientFactory create(Provider<Context> provider) {
        return new FidoClientModule_ProvideFidoClientFactory(provider);
    }

    @Override
    public Fido2ApiClient get() {
        return provideFidoClient(this.contextProvider.get());
    }

    public static Fido2ApiClient provideFidoClient(Context context) {
        return Preconditions.checkNotNullFromProvides(AppProvidersModule.Companion.provideFidoClient(context));
    }
}
