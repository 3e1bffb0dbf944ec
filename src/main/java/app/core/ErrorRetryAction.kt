package app.core

/** The retry offered by an ErrorScreen: the label of its button. */
data class ErrorRetryAction(val buttonTitle: String)
