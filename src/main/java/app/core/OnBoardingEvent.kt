package app.core

/** What the on-boarding page's screen asks its presenter to do. */
sealed class OnBoardingEvent {
    /** The driver ticked (or unticked) "don't show this again". */
    data class ConfirmShowingOnBoardingPage(val confirmed: Boolean) : OnBoardingEvent()

    /** A request for the face check's step channel. */
    data class NavigationAction(val action: RequestState) : OnBoardingEvent()
}
