/*
 * Builds a new ContextClient on every get() call from the Android Context and the ClientSettings
 * returned by the two injected providers. Neither result is cached, so each call asks both
 * providers again.
 */
package app.core;

import android.content.Context;

public final class AppContextFactory implements ObjectFactory {

    public final ObjectProvider contextProvider;
    public final ObjectProvider settingsProvider;

    public AppContextFactory(ObjectProvider contextProvider, ObjectProvider settingsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        Object context = this.contextProvider.get();
        ClientSettings settings = (ClientSettings) this.settingsProvider.get();
        return new ContextClient((Context) context, settings);
    }
}
