/*
 * Fixed lookup from event keys to the names they are reported under, built once in the static
 * initializer. Most entries map a key to itself. The four Has/HasNot app-presence keys map instead
 * to shorter values. The same map is reachable through the static field, through getSupportedEvent
 * and through the INSTANCE singleton.
 */
package app.core;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class SupportedEventMap {

    /**
     * Assigned exactly once, in the static block below. Map.get returns null for any key not
     * listed, so an unlisted event yields null rather than a name.
     */
    public static final Map<String, String> supportedEvents;

    /**
     * Created before the static block runs. The constructor never reads the map, so any call to
     * getSupportedEvent after class initialization sees the filled map.
     */
    public static final SupportedEventMap INSTANCE = new SupportedEventMap();

    private SupportedEventMap() {

    }

    static {
        // The 56 pairs cover ride-offer and next-ride cards, navigation choice, VoIP call steps
        // and ratings, and payment, balance, menu and profile taps. They also cover page views,
        // face and technical events, signup, app-presence checks and location prompts. All keys
        // are distinct, so no pair overwrites another, and Kotlin's mapOf keeps the listed order
        // when iterating. Adding an event means adding one more TuplesKt.to pair, where the second
        // string is what a lookup returns. For example, ProfileClicked returns ProfileClicked,
        // while each of the four Has/HasNot keys returns its shorter code.
        supportedEvents = MapsKt.mapOf(new Pair[]{
                TuplesKt.to(
                        "D_Technical", "D_Technical"
                ), TuplesKt.to(
                        "InRideOffer", "InRideOffer"
                ), TuplesKt.to(
                        "MinimizeInRideOfferCard", "MinimizeInRideOfferCard"
                ), TuplesKt.to(
                        "ExpandInRideOfferCard", "ExpandInRideOfferCard"
                ), TuplesKt.to(
                        "AcceptInRideOffer", "AcceptInRideOffer"
                ), TuplesKt.to(
                        "NextRideCard", "NextRideCard"
                ), TuplesKt.to(
                        "ExpandNextRideCard", "ExpandNextRideCard"
                ), TuplesKt.to(
                        "CallNextRidePassenger", "CallNextRidePassenger"
                ), TuplesKt.to(
                        "CancelNextRide", "CancelNextRide"
                ), TuplesKt.to(
                        "SelectNavWaze", "SelectNavWaze"
                ), TuplesKt.to(
                        "SelectNavGoogleMap", "SelectNavGoogleMap"
                ), TuplesKt.to(
                        "SelectNavOtherApps", "SelectNavOtherApps"
                ), TuplesKt.to(
                        "VoipDriverInAppCall", "VoipDriverInAppCall"
                ), TuplesKt.to(
                        "VoipDriverActivateCall", "VoipDriverActivateCall"
                ), TuplesKt.to(
                        "VoipDriverChangeCallType", "VoipDriverChangeCallType"
                ), TuplesKt.to(
                        "VoipDriverCancelCallBeforeArrive", "VoipDriverCancelCallBeforeArrive"
                ), TuplesKt.to(
                        "VoipDriverCancelCallAfterArrive", "VoipDriverCancelCallAfterArrive"
                ), TuplesKt.to(
                        "VoipDriverSatisfiedRate", "VoipDriverSatisfiedRate"
                ), TuplesKt.to(
                        "VoipDriverUnSatisfiedRate", "VoipDriverUnSatisfiedRate"
                ), TuplesKt.to(
                        "VoipDriverCallAgain", "VoipDriverCallAgain"
                ), TuplesKt.to(
                        "VoipUnderstood", "VoipUnderstood"
                ), TuplesKt.to(
                        "AddCreditClicked", "AddCreditClicked"
                ), TuplesKt.to(
                        "ImmPaymentClicked", "ImmPaymentClicked"
                ), TuplesKt.to(
                        "PaymentClicked", "PaymentClicked"
                ), TuplesKt.to(
                        "LandingPageClickedByDriver", "LandingPageClickedByDriver"
                ), TuplesKt.to(
                        "FreshchatClickedByDriver", "FreshchatClickedByDriver"
                ), TuplesKt.to(
                        "CallCenterClickedByDriver", "CallCenterClickedByDriver"
                ), TuplesKt.to(
                        "DriverMessagesClicked", "DriverMessagesClicked"
                ), TuplesKt.to(
                        "BalanceClicked", "BalanceClicked"
                ), TuplesKt.to(
                        "BalanceIncreaseClicked", "BalanceIncreaseClicked"
                ), TuplesKt.to(
                        "ProfileClicked", "ProfileClicked"
                ), TuplesKt.to(
                        "IdlePageSupportClicked", "IdlePageSupportClicked"
                ), TuplesKt.to(
                        "IncentiveClicked", "IncentiveClicked"
                ), TuplesKt.to(
                        "ToggleRideRequest", "ToggleRideRequest"
                ), TuplesKt.to(
                        "SideMenuClicked", "SideMenuClicked"
                ), TuplesKt.to(
                        "DriverRHClicked", "DriverRHClicked"
                ), TuplesKt.to(
                        "DriverInfoClicked", "DriverInfoClicked"
                ), TuplesKt.to(
                        "DriverSettingsClicked", "DriverSettingsClicked"
                ), TuplesKt.to(
                        "DriverBalanceClicked", "DriverBalanceClicked"
                ), TuplesKt.to(
                        "DriverBanning", "DriverBanning"
                ), TuplesKt.to(
                        "CallPassenger", "CallPassenger"
                ), TuplesKt.to(
                        "VoipSimCallDriver", "VoipSimCallDriver"
                ), TuplesKt.to(
                        "GanjePageView", "GanjePageView"
                ), TuplesKt.to(
                        "JajooPageView", "JajooPageView"
                ), TuplesKt.to(
                        "VoipDriverRingingState", "VoipDriverRingingState"
                ), TuplesKt.to(
                        "VoipDriverConnectingState", "VoipDriverConnectingState"
                ), TuplesKt.to(
                        "VoipDriverCallingState", "VoipDriverCallingState"
                ), TuplesKt.to(
                        "FaceTechnical", "FaceTechnical"
                ), TuplesKt.to(
                        "ClickOnSignup", "ClickOnSignup"
                ), TuplesKt.to(
                        "HasInDriveApp", "DriveInHas"
                ), TuplesKt.to(
                        "HasNotInDriveApp", "DriveInNo"
                ), TuplesKt.to(
                        "HasCareemApp", "KarHas"
                ), TuplesKt.to(
                        "HasNotCareemApp", "KarNo"
                ), TuplesKt.to(
                        "LocationPromptDisplayed", "LocationPromptDisplayed"
                ), TuplesKt.to(
                        "LocationSettingsButtonClicked", "LocationSettingsButtonClicked"
                ), TuplesKt.to(
                        "AlwaysOnLocationEnabled", "AlwaysOnLocationEnabled"
                )
        });
    }

    /**
     * Returns the shared map itself, so every caller works with the same instance built in the
     * static block.
     */
    public final Map<String, String> getSupportedEvent() {
        return supportedEvents;
    }
}
