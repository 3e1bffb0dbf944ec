package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.MulticastAction

/** A change of the offers the driver is shown, with the offers as they are after it. */
data class OffersAction(val action: MulticastAction, val offers: List<OfferEntity>) {
    fun getType(): MulticastAction = action

    fun getItems(): List<OfferEntity> = offers

    companion object {
        val ADD_ACTION = MulticastAction.ADD
    }
}
