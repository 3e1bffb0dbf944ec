/*
 * Dagger factory that builds a WebViewLauncher.Builder from an injected Context by delegating to
 * DashboardModule.Companion.webViewBuilder. get fetches the Context and calls the module again on
 * every call, with no caching at this level.
 */
package app.core;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebViewBuilderFactory implements Factory<WebViewLauncher.Builder> {
    public final Provider<Context> contextProvider;

    public WebViewBuilderFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public WebViewLauncher.Builder get() {
        return webViewBuilder(this.contextProvider.get());
    }

    public static WebViewBuilderFactory create(Provider<Context> provider) {
        return new WebViewBuilderFactory(provider);
    }

    public static WebViewLauncher.Builder webViewBuilder(Context context) {
        // checkNotNullFromProvides throws if the module method returns null, so callers never
        // receive a null builder.
        return Preconditions.checkNotNullFromProvides(DashboardModule.Companion.webViewBuilder(context));
    }
}
