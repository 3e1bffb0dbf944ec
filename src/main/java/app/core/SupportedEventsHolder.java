/*
 * Holds a fixed, read-only lookup of supported event names that maps each accepted name to the
 * string sent in its place.
 */
package app.core;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class SupportedEventsHolder {

    /**
     * Singleton access point; the map itself is static, so the getter returns the same map for
     * every caller.
     */
    public static final SupportedEventsHolder INSTANCE = new SupportedEventsHolder();

    /**
     * Lists 37 distinct keys. Thirty-three of them map to themselves and the four Has/HasNot app
     * keys map to different strings. Keys are matched exactly, including spaces and case, so "is
     * blocked" and "is_blocked" are different keys. A lookup with an unlisted key returns null.
     */
    public static final Map<String, String> supportedEvents = MapsKt.mapOf(
        TuplesKt.to("Technical", "Technical"),
        TuplesKt.to("accepted", "accepted"),
        TuplesKt.to("boarded", "boarded"),
        TuplesKt.to("cancel_ride_by_driver", "cancel_ride_by_driver"),
        TuplesKt.to("cancel_ride_by_passenger", "cancel_ride_by_passenger"),
        TuplesKt.to("cancellation", "cancellation"),
        TuplesKt.to("farereview", "farereview"),
        TuplesKt.to("finish", "finish"),
        TuplesKt.to("is blocked", "is blocked"),
        TuplesKt.to("is_available", "is_available"),
        TuplesKt.to("is_unavailable", "is_unavailable"),
        TuplesKt.to("login", "login"),
        TuplesKt.to("navigation", "navigation"),
        TuplesKt.to("tarh_switch_off", "tarh_switch_off"),
        TuplesKt.to("tarh_switch_on", "tarh_switch_on"),
        TuplesKt.to("pollution_switch_on", "pollution_switch_on"),
        TuplesKt.to("pollution_switch_off", "pollution_switch_off"),
        TuplesKt.to("ViewDailyPerformanceReport", "ViewDailyPerformanceReport"),
        TuplesKt.to("ViewMonthlyPerformanceReport", "ViewMonthlyPerformanceReport"),
        TuplesKt.to("ViewIncentivePlans", "ViewIncentivePlans"),
        TuplesKt.to("rate", "rate"),
        TuplesKt.to("service type", "service type"),
        TuplesKt.to("current location", "current location"),
        TuplesKt.to("available", "available"),
        TuplesKt.to("not available", "not available"),
        TuplesKt.to("lat", "lat"),
        TuplesKt.to("lng", "lng"),
        TuplesKt.to("IncenitvePlans", "IncenitvePlans"),
        TuplesKt.to("TapOnExpandIncentivePlans", "TapOnExpandIncentivePlans"),
        TuplesKt.to("TapOnIncentivePlansHistory", "TapOnIncentivePlansHistory"),
        TuplesKt.to("HasInDriveApp", "DriveInHas"),
        TuplesKt.to("HasNotInDriveApp", "DriveInNo"),
        TuplesKt.to("HasCareemApp", "KarHas"),
        TuplesKt.to("HasNotCareemApp", "KarNo"),
        TuplesKt.to("LocationPromptDisplayed", "LocationPromptDisplayed"),
        TuplesKt.to("LocationSettingsButtonClicked", "LocationSettingsButtonClicked"),
        TuplesKt.to("AlwaysOnLocationEnabled", "AlwaysOnLocationEnabled"));

    private SupportedEventsHolder() {
        /*No Op*/
    }

    /**
     * Returns the shared map itself, not a copy.
     */
    public final Map<String, String> getSupportedEvent() {
        return supportedEvents;
    }
}
