package app.core

import cab.snapp.driver.banning.api.BanningActions
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * What the ban screen takes from the unit that attaches it (the root or the dashboard), with what
 * its support chat takes.
 */
interface BanningDependencies : SupportMessageDependencies {
    fun banningRepository(): BanningRepository

    fun banningActions(): MutableSharedFlow<BanningActions>

    fun getOpenAppApi(): OpenAppApi

    fun networkServiceBuilder(): NetworkServiceBuilder
}
