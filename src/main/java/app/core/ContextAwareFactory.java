/*
 * On each getValue call, reads a context and a config from two suppliers and returns a new
 * ContextAwareProduct made from them.
 */
package app.core;

import android.content.Context;

public final class ContextAwareFactory implements ValueSupplier {

    public final ValueSupplier contextProvider;

    public final ValueSupplier configProvider;

    public ContextAwareFactory(
            final ValueSupplier contextProvider,
            final ValueSupplier configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object getValue() {
        // The first supplier must be a ContextSupplier, and the second must yield a ConfigValue.
        // Otherwise these casts throw ClassCastException.
        Context context = ((ContextSupplier) contextProvider).getContext();
        Object config = configProvider.getValue();
        return new ContextAwareProduct(context, (ConfigValue) config);
    }
}
