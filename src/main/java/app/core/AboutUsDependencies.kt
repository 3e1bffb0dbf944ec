package app.core

import cab.snapp.driver.models.actions.MenuUnitsActions
import kotlinx.coroutines.flow.MutableSharedFlow

/** What the about-us unit takes from the dashboard that opens it. */
interface AboutUsDependencies {
    fun aboutUsActions(): MutableSharedFlow<MenuUnitsActions>

    fun localeProvider(): NetworkLocaleProvider

    fun networkServiceBuilder(): NetworkServiceBuilder
}
