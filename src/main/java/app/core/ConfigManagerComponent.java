/*
 * Dagger component that exposes ConfigManagerApi built from the two listed modules; its factory
 * binds the supplied Context into the graph.
 */
package app.core;

import android.content.Context;

import dagger.BindsInstance;
import dagger.Component;

@Component(modules = {ConfigManagerModule.class, ConfigManagerBindsModule.class})
public interface ConfigManagerComponent {
    ConfigManagerApi getConfigManagerApi();

    @Component.Factory
    public interface Factory {
        ConfigManagerComponent create(@BindsInstance Context context);
    }
}
