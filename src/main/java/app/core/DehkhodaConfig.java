package app.core;

import app.galdeto.dehkhoda.publics.config.ResourceStrategy;

/**
 * Settings of the text dictionary: the locale of the texts, the company sent with the request, the
 * module whose texts every unit shares, and where texts come from.
 */
public interface DehkhodaConfig {

    String locale();

    String getCompanyName();

    String getCommonTag();

    ResourceStrategy getResourceStrategy();

    void setResourceStrategy(ResourceStrategy resourceStrategy);
}
