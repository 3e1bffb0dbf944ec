/*
 * Lists what the desired-destination button's component takes from the dashboard: four
 * MutableSharedFlows, which can both emit and collect, and the DehkhodaContainer.
 */
package app.core

import kotlinx.coroutines.flow.MutableSharedFlow

/** What the desired-destination button takes from the dashboard. */
interface DesiredDestinationButtonDependency {
    fun desiredDestinationButtonActions(): MutableSharedFlow<DashboardAction>

    fun desiredDestinationEventFlow(): MutableSharedFlow<DesiredDestinationEvent>

    fun createPasskeyAction(): MutableSharedFlow<DetachPasskeyState>

    fun settingAction(): MutableSharedFlow<SettingAction>

    fun dehkhodaContainer(): DehkhodaContainer
}
