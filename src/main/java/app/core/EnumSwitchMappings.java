/*
 * Maps the ordinals of two analytics provider enums to small case numbers for switch statements,
 * one table per enum.
 */
package app.core;

import cab.snapp.report.analytics.AnalyticsEventProviders;
import cab.snapp.report.analytics.CustomAttributesProviders;

public final class EnumSwitchMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[CustomAttributesProviders.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Custom-attribute providers map to 1 and 2, and event providers map to 1, 2 and 3; any
        // constant not listed keeps the default 0.
        $EnumSwitchMapping$0[CustomAttributesProviders.WebEngage.ordinal()] = 1;
        $EnumSwitchMapping$0[CustomAttributesProviders.Firebase.ordinal()] = 2;
        $EnumSwitchMapping$1 = new int[AnalyticsEventProviders.values().length];
        $EnumSwitchMapping$1[AnalyticsEventProviders.WebEngage.ordinal()] = 1;
        $EnumSwitchMapping$1[AnalyticsEventProviders.Firebase.ordinal()] = 2;
        $EnumSwitchMapping$1[AnalyticsEventProviders.AppMetrica.ordinal()] = 3;
    }
}
