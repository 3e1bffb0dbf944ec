/*
 * Contract the attaching unit fulfils for the support message graph: seven accessors covering the
 * dictionary container, repositories, config, shared action flows and the Android context.
 */
package app.core

import android.content.Context

import cab.snapp.driver.models.actions.MenuUnitsActions
import cab.snapp.driver.support.units.supportMessage.api.SupportMessageActions

import kotlinx.coroutines.flow.MutableSharedFlow

/** What the support message screen takes from the unit that attaches it. */
interface SupportMessageDependencies {
    fun dehkhodaContainer(): DehkhodaContainer

    fun ticketRepository(): TicketRepository

    fun configManagerApi(): ConfigManagerApi

    fun profileRepository(): ProfileRepository

    /**
     * Both flows are mutable shared flows, so holders can emit to them as well as collect from
     * them.
     */
    fun menuAction(): MutableSharedFlow<MenuUnitsActions>

    fun supportMessageActions(): MutableSharedFlow<SupportMessageActions>

    fun context(): Context
}
