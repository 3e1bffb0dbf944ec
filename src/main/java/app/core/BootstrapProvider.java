/*
 * Dagger factory that yields a Bootstrap. It pulls a BootstrapDependency from its provider and
 * passes it to BootstrapSource.createBootstrap; the static provideBootstrap lets callers that
 * already hold the dependency skip the factory instance.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BootstrapProvider implements Factory<Bootstrap> {
    public final Provider<BootstrapDependency> dependencyProvider;

    public BootstrapProvider(Provider<BootstrapDependency> provider) {
        this.dependencyProvider = provider;
    }

    public static BootstrapProvider create(Provider<BootstrapDependency> provider) {
        return new BootstrapProvider(provider);
    }

    public static Bootstrap provideBootstrap(BootstrapDependency bootstrapDependency) {
        // Both paths go through here, so a null from createBootstrap always throws with this
        // message instead of reaching the injected field.
        return Preconditions.checkNotNull(BootstrapSource.createBootstrap(bootstrapDependency),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Bootstrap get() {
        return provideBootstrap(this.dependencyProvider.get());
    }
}
