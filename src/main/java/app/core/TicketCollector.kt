/*
 * Passes each ticket entity's unseen count to the footer support badge visibility setter. Entities
 * whose unseen count is null are skipped.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.TicketEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector object for the driver support ticket flow.
 */
internal class TicketCollector(private val presenter: DashboardInteractor) : FlowCollector<TicketEntity> {
    override suspend fun emit(value: TicketEntity) {
        value.unseenTicketsCount?.let { unseenTicketsCount ->
            presenter.setSupportUnseenBadgeInFooterVisibility(unseenTicketsCount)
        }
    }
}
