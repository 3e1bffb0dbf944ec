package app.core;

import app.galdeto.dehkhoda.publics.config.ResourceStrategy;

/**
 * The locale is the language of the locale that the network layer sends ("ar" for "ar-IQ"), read
 * on every call so that a change of language picks the texts of the new one.
 */
public final class DehkhodaConfigImpl implements DehkhodaConfig {
    private final NetworkLocaleProvider networkLocaleProvider;
    private ResourceStrategy resourceStrategy = ResourceStrategy.Default;

    public DehkhodaConfigImpl(NetworkLocaleProvider networkLocaleProvider) {
        this.networkLocaleProvider = networkLocaleProvider;
    }

    @Override
    public String locale() {
        return networkLocaleProvider.getSyncedLocale().getLanguage();
    }

    @Override
    public String getCompanyName() {
        return "driver";
    }

    @Override
    public String getCommonTag() {
        return "common";
    }

    @Override
    public ResourceStrategy getResourceStrategy() {
        return resourceStrategy;
    }

    @Override
    public void setResourceStrategy(ResourceStrategy resourceStrategy) {
        this.resourceStrategy = resourceStrategy;
    }
}
