package app.core

import cab.snapp.driver.banning.api.BanningActions
import cab.snapp.driver.support.units.supportMessage.api.SupportMessageActions
import kotlinx.coroutines.flow.MutableSharedFlow

/** What the ban screen takes from the unit that attaches it (the root or the dashboard). */
interface BanningDependencies {
    fun dehkhodaContainer(): DehkhodaContainer

    fun banningRepository(): BanningRepository

    fun banningActions(): MutableSharedFlow<BanningActions>

    fun supportMessageActions(): MutableSharedFlow<SupportMessageActions>

    fun getOpenAppApi(): OpenAppApi

    fun networkServiceBuilder(): NetworkServiceBuilder
}
