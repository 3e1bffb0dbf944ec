package app.core

import kotlinx.coroutines.flow.MutableSharedFlow

/** What the desired-destination main screen takes from the dashboard. */
interface DesiredDestinationMainDependency {
    fun desiredDestinationMainActions(): MutableSharedFlow<DesireDestinationMainActionsHolder>

    fun mapModule(): MapModule

    fun networkServiceBuilder(): NetworkServiceBuilder

    fun dehkhodaContainer(): DehkhodaContainer
}
