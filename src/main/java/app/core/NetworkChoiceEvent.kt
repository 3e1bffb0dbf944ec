package app.core

/**
 * A choice of the locale the network layer sends; Default follows the app's current locale.
 */
sealed class NetworkChoiceEvent {
    object Default : NetworkChoiceEvent()
}
