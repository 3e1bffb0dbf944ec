/*
 * Holds the event names passed on to Firebase. associateWith maps each name to itself, so a lookup
 * returns the key for listed names and null for any other, such as "Technical".
 */
package app.core

/**
 * The map is built once, when the object is first used. Keys must match exactly, since the names
 * mix case and some contain spaces, such as "is blocked".
 */
object FirebaseEvents {
    /**
     * Client key to Firebase event name, for the events the app sends. "Technical" is left to the
     * other providers: Firebase gets its twin "D_Technical", whose values carry no "-".
     */
    val supportedEvent: Map<String, String> = listOf(
        "AcceptInRideOffer", "Accepted_TapOnConfirm", "Accepted_TapOnDismiss", "Accepted_TapOnReject",
        "AddCreditClicked", "Boarded_TapOnConfirm", "Boarded_TapOnDismiss", "Boarded_TapOnReject",
        "CallCenterClickedByDriver", "CallNextRidePassenger", "CancelNextRide", "ClickOnSignup",
        "ClicksLaterButton", "D_Technical", "ExpandInRideOfferCard", "ExpandNextRideCard", "FaceTechnical",
        "FreshchatClickedByDriver", "GanjePageView", "ImmPaymentClicked", "InRideOffer", "JajooPageView",
        "LandingPageClickedByDriver", "LocationPromptDisplayed", "LocationSettingsButtonClicked",
        "MinimizeInRideOfferCard", "NextRideCard", "PaymentClicked", "SetupPageClosed", "ShowSetupPage",
        "TapOnExpandIncentivePlans", "TapOnIncentivePlansHistory", "ViewIncentivePlans",
        "VoipDriverActivateCall", "VoipDriverCancelCallAfterArrive", "VoipDriverCancelCallBeforeArrive",
        "VoipDriverChangeCallType", "VoipDriverInAppCall", "VoipDriverSatisfiedRate", "VoipDriverUnSatisfiedRate",
        "available", "boarded", "cancel_ride_by_driver", "cancel_ride_by_passenger", "clickLearnMore",
        "clickRetry", "clickRetryLater", "clicksActivationButton", "finish", "is blocked", "is_available",
        "is_unavailable", "login", "not available", "pollution_switch_off", "pollution_switch_on", "rate",
        "service type", "showErrorPage", "tarh_switch_off", "tarh_switch_on"
    ).associateWith { it }
}
