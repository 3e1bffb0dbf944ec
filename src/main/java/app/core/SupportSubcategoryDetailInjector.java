/*
 * Static setters that put the subcategory-detail and ticket API services into a
 * SupportSubcategoryDetailView's fields. The private constructor keeps the class from being
 * instantiated.
 */
package app.core;

import cab.snapp.driver.models.repositories.network.BalyNetworkTicketApiService;
import cab.snapp.driver.support.units.supportSubcategoryDetail.network.BalyNetworkSupportSubcategoryDetailApiService;

/** Fills the subcategory detail's data provider. */
public final class SupportSubcategoryDetailInjector {
    private SupportSubcategoryDetailInjector() {
    }

    public static void injectSubcategoryDetailApiService(SupportSubcategoryDetailView instance, BalyNetworkSupportSubcategoryDetailApiService service) {
        instance.subcategoryDetailApiService = service;
    }

    public static void injectTicketApiService(SupportSubcategoryDetailView instance, BalyNetworkTicketApiService service) {
        instance.ticketApiService = service;
    }
}
