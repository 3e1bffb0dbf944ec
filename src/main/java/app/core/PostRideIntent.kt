package app.core

/** The post-ride screen's intents: its toasts were dismissed. */
sealed class PostRideIntent {
    object ForceFinishedToastDismissed : PostRideIntent()
    object ErrorDismissed : PostRideIntent()
}
