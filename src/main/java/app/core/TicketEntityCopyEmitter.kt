/*
 * Publishes a copy of the given ticket entity to the repository's ticketEntity flow, with only its
 * call center number replaced; TicketRepository uses this once an entity is cached.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.TicketEntity
import cab.snapp.driver.models.dataAccessLayer.entities.callCenterNumber.CallCenterNumberEntity

class TicketEntityCopyEmitter(
    private val repository: TicketRepository,
    private val ticketEntity: TicketEntity,
    private val callCenterNumberEntity: CallCenterNumberEntity
) {
    suspend fun emit() {
        repository.ticketEntity.emit(
            ticketEntity.copy(
                callCenterNumber = callCenterNumberEntity.callCenterNumber
            )
        )
    }
}
