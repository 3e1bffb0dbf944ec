package app.core

import cab.snapp.driver.models.actions.MenuUnitsActions
import kotlinx.coroutines.flow.MutableSharedFlow

/** What the messages unit takes from the dashboard that opens it. */
interface MessagesDependency {
    fun messagesAction(): MutableSharedFlow<MenuUnitsActions>

    fun profileRepository(): ProfileRepository

    fun notificationRepository(): NotificationRepository

    fun dehkhodaContainer(): DehkhodaContainer
}
