/*
 * Creates the config manager lazily on first request and returns that one instance on every later
 * call.
 */
package app.core;

import android.content.Context;

import dagger.internal.Preconditions;

/**
 * Implementation of {@link ConfigManagerComponent}: one {@link ConfigManager} per component.
 */
public final class DaggerConfigManagerComponent {
    private DaggerConfigManagerComponent() {
    }

    public static ConfigManagerComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements ConfigManagerComponent.Factory {
        @Override
        public ConfigManagerComponent create(Context context) {
            Preconditions.checkNotNull(context);
            return new ConfigManagerComponentImpl(context);
        }
    }

    private static final class ConfigManagerComponentImpl implements ConfigManagerComponent {
        private final Context context;
        /**
         * Volatile, so a thread that skips the lock after the first null check still sees a fully
         * built manager.
         */
        private volatile ConfigManager configManager;

        private ConfigManagerComponentImpl(Context context) {
            this.context = context;
        }

        @Override
        public ConfigManagerApi getConfigManagerApi() {
            // The first check avoids locking once the manager exists; the second, under the lock,
            // keeps two racing threads from each building one.
            if (configManager == null) {
                synchronized (this) {
                    if (configManager == null) {
                        // The manager works through a preference store over the module's shared
                        // preferences.
                        configManager = new ConfigManager(new PreferenceStore(ConfigManagerModule.INSTANCE.provideSharedPreferences(context)));
                    }
                }
            }
            return configManager;
        }
    }
}
