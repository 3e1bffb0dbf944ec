package app.core

import cab.snapp.driver.models.actions.MenuUnitsActions
import kotlinx.coroutines.flow.MutableSharedFlow

/** What the profile unit takes from the unit that attaches it (the dashboard). */
interface ProfileDependencies {
    fun dehkhodaContainer(): DehkhodaContainer

    fun profileRepository(): ProfileRepository

    fun userInformationActions(): MutableSharedFlow<MenuUnitsActions>
}
