/*
 * Writes the service straight into the data provider's lateinit field, so this has to happen
 * before getAbout runs, or that call throws.
 */
package app.core;

import cab.snapp.driver.units.aboutus.network.BalyNetworkAboutUsApiService;

/** Sets the about-us data provider's API service. */
public final class AboutUsApiServiceInjector {
    private AboutUsApiServiceInjector() {
    }

    public static void injectAboutUsApiService(AboutUsDataProvider instance, BalyNetworkAboutUsApiService aboutUsApiService) {
        instance.aboutUsApiService = aboutUsApiService;
    }
}
