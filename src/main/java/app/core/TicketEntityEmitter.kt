/*
 * Publishes a new TicketEntity to the repository's flow, built from defaults except the call
 * center number, which is null when no entity is given.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.TicketEntity
import cab.snapp.driver.models.dataAccessLayer.entities.callCenterNumber.CallCenterNumberEntity

class TicketEntityEmitter(
    private val repository: TicketRepository,
    private val entity: CallCenterNumberEntity?
) {
    suspend fun emit() {
        repository.ticketEntity.emit(
            TicketEntity(
                callCenterNumber = entity?.callCenterNumber
            )
        )
    }
}
