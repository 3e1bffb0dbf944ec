/*
 * Holds a bank account's holder name, IBAN, bank name, date and waiting-state flag.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.BankInfoDate

data class IbanEntity(
    var holderName: String? = null,
    var iban: String? = null,
    var bankName: String? = null,
    var date: BankInfoDate? = null,
    var isInWaitingState: Boolean = false,
)
