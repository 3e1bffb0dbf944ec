package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.Transaction

/** What the driver does on a subcategory's transaction list. */
sealed class TransactionEvents {
    object BackButtonClicked : TransactionEvents()
    data class TransactionItemClicked(val transaction: Transaction) : TransactionEvents()
    object ErrorToastDismissed : TransactionEvents()
}
