/*
 * Sets a SupportSubcategoryPresenter's subcategoryApiService by assigning the field directly,
 * after the presenter exists.
 */
package app.core;

import cab.snapp.driver.support.units.supportSubcategory.network.BalyNetworkSupportSubcategoryApiService;

/** Fills a ride's support details' data provider. */
public final class SubcategoryInjector {
    /**
     * Private, so only the static method is reachable from outside.
     */
    private SubcategoryInjector() {
    }

    public static void injectSubcategoryApiService(SupportSubcategoryPresenter instance, BalyNetworkSupportSubcategoryApiService service) {
        instance.subcategoryApiService = service;
    }
}
