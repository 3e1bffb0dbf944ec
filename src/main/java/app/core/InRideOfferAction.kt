package app.core

/** What the in-ride offer card sends to its presenter. */
sealed class InRideOfferAction {
    /** A tap on the offer (the view shows the long-click tooltip). */
    object OfferClicked : InRideOfferAction()

    /** The long click that accepts the offer. */
    object OnAcceptOfferLongClick : InRideOfferAction()

    /** The close button: the offer is declined. */
    object OfferClosed : InRideOfferAction()

    /** The error toast was dismissed. */
    object ErrorDismissed : InRideOfferAction()

    /** The toasts were shown. */
    object OnShownToasts : InRideOfferAction()
}
