package app.core

/** The rating unit's progress, for the online unit. */
sealed class RideRatingAction {
    object Started : RideRatingAction()
    object FINISHED : RideRatingAction()
}
