package app.core

/** The desired destination now set, read from the server (see getCurrentDesiredDestinationApiCall). */
suspend fun DesiredDestinationButtonDataProvider.fetchDesiredDestination(): String? = getCurrentDesiredDestinationApiCall()

/** Turns the desired destination off on the server (see disabledDesiredDestinationApiCall). */
suspend fun DesiredDestinationButtonDataProvider.disableDesiredDestination() = disabledDesiredDestinationApiCall()

/** The scope the button's events are collected in. */
internal fun DesiredDestinationButtonInteractor.onActionTriggered(): kotlinx.coroutines.CoroutineScope = presenterScope
